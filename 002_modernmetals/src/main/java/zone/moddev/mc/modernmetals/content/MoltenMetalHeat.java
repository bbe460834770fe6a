/*
 * On the server, after each entity tick, living entities in any of this mod's molten fluid types
 * are burned the way lava burns them, when the config allows it.
 */
package zone.moddev.mc.modernmetals.content;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import zone.moddev.mc.modernmetals.config.ModernMetalsConfig;

public final class MoltenMetalHeat {

    private MoltenMetalHeat() {}

    public static void onEntityTick(EntityTickEvent.Post event) {
        if (event.getEntity() instanceof LivingEntity entity && !entity.level().isClientSide()) {
            // The fluid check runs first, so the config is read only for entities touching molten
            // fluid.
            if (entity.isInFluidType((type, height) -> ModContent.moltenTypes().contains(type))
                    && ModernMetalsConfig.MOLTEN_METAL_BURNS.get()) {
                entity.lavaHurt();
            }
        }
    }
}
