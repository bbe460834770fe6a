/*
 * Defines an ore block for a given material that draws in the mipmapped cutout render layer, so
 * transparent pixels in its texture are cut away instead of drawn solid.
 */
package zone.moddev.mc.modernmetals.block;

import com.jalneren.lib.block.BlockMMDOre;
import com.jalneren.lib.material.MMDMaterial;

import net.minecraft.util.BlockRenderLayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class OverlayOreBlock extends BlockMMDOre {

    public OverlayOreBlock(final MMDMaterial type) {
        super(type);
    }

    /**
     * The override exists only in client builds, because render layers matter only where blocks
     * are drawn.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT_MIPPED;
    }
}
