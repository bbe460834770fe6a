// Stand-in for Forge's FMLCommonSetupEvent: common setup and its enqueued work.
package net.minecraftforge.fml.event.lifecycle;

import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work;

    public FMLCommonSetupEvent(List<Runnable> work) {
        this.work = work;
    }

    /**
     * Returns no future, unlike Forge's enqueueWork.
     */
    public void enqueueWork(Runnable task) {
        work.add(task);
    }
}
