// Stand-in for Forge's SpawnEntity message: an entity's type and spawn data.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.registries.ForgeRegistries;

public class FMLPlayMessages {
    public static class SpawnEntity implements IPacket<Object> {
        private final Entity entity;

        SpawnEntity(Entity entity) {
            this.entity = entity;
        }

        public static void encode(SpawnEntity message, PacketBuffer buffer) {
            // Writes only the type's name and spawn data; Forge's message also carries the
            // entity's id, UUID, position, angles and motion.
            buffer.func_192572_a(message.entity.func_200600_R().getRegistryName());
            if (message.entity instanceof IEntityAdditionalSpawnData) {
                ((IEntityAdditionalSpawnData) message.entity).writeSpawnData(buffer);
            }
        }

        /** The client's side: decodes the packet and makes the entity it describes. */
        public static Entity handle(PacketBuffer buffer, World world) {
            Entity entity = ForgeRegistries.ENTITIES.getValue(buffer.func_192575_l()).func_200721_a(world);
            if (entity instanceof IEntityAdditionalSpawnData) {
                ((IEntityAdditionalSpawnData) entity).readSpawnData(buffer);
            }
            return entity;
        }
    }
}
