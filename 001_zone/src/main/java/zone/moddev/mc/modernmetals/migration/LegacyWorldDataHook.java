/*
 * Hooks chunk loading on the game event bus and passes each loaded chunk's Level compound, which
 * holds its Sections, to LegacyDoorStates.joinHalves.
 */
package zone.moddev.mc.modernmetals.migration;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ChunkDataEvent;

/** Migrates legacy data in each chunk as it loads. */
public final class LegacyWorldDataHook
{
    private LegacyWorldDataHook()
    {
    }

    public static void register()
    {
        // The method reference's parameter type restricts the listener to ChunkDataEvent.Load, so
        // chunk saves never reach it.
        MinecraftForge.EVENT_BUS.addListener(LegacyWorldDataHook::onChunkLoad);
    }

    private static void onChunkLoad(final ChunkDataEvent.Load event)
    {
        LegacyDoorStates.joinHalves(event.getData().func_74775_l("Level"));
    }
}
