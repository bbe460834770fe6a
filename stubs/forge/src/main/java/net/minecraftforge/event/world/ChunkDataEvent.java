// Stand-in for Forge's ChunkDataEvent: a loading chunk's saved data.
package net.minecraftforge.event.world;

import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.eventbus.api.Event;

/**
 * Carries no chunk, unlike Forge's, which is a ChunkEvent.
 */
public class ChunkDataEvent extends Event {
    private final CompoundNBT data;

    public ChunkDataEvent(CompoundNBT data) {
        this.data = data;
    }

    public CompoundNBT getData() {
        return data;
    }

    public static class Load extends ChunkDataEvent {
        public Load(CompoundNBT data) {
            super(data);
        }
    }
}
