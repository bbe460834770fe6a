/*
 * Arrow entity behind the two legacy projectile types. When loading, it upgrades an old saved
 * Ammunition compound to the current item stack format, and it disables pickup when the save holds
 * no stack at all.
 */
package zone.moddev.mc.modernmetals.content;

import com.mojang.serialization.Dynamic;

import net.minecraft.SharedConstants;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.util.datafix.DataFixers;
import net.minecraft.util.datafix.fixes.References;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class LegacyProjectile extends AbstractArrow {

    public LegacyProjectile(EntityType<? extends LegacyProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * Never empty, because saving an arrow encodes this stack; an arrow left with it is not picked up.
     */
    @Override
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(Items.ARROW);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // With neither key present the default stack stays, but the arrow cannot be collected.
        if (!tag.contains("Ammunition", Tag.TAG_COMPOUND) && !tag.contains("item", Tag.TAG_COMPOUND)) {
            pickup = Pickup.DISALLOWED;
        }
        // Conversion runs only when the old Ammunition key is present on its own; a current item
        // tag takes precedence.
        if (!tag.contains("Ammunition", Tag.TAG_COMPOUND) || tag.contains("item", Tag.TAG_COMPOUND)) {
            return;
        }

        // The game's data fixer upgrades the old compound from the fixed source version to the
        // running game's data version before it is parsed.
        CompoundTag converted = (CompoundTag) DataFixers.getDataFixer()
                .update(References.ITEM_STACK,
                        new Dynamic<>(NbtOps.INSTANCE, tag.getCompound("Ammunition")),
                        1631,
                        SharedConstants.getCurrentVersion().getDataVersion().getVersion())
                .getValue();

        // A stack that still fails to parse stops loading with an exception that names the
        // converted tag.
        setPickupItemStack(ItemStack.parse(registryAccess(), converted)
                .orElseThrow(() -> new IllegalStateException(
                        "Could not preserve legacy Modern Metals ammunition: " + converted)));
    }
}
