// Stand-in for AdvancementProgress: whether an advancement is done.
package net.minecraft.advancements;

public class AdvancementProgress {
    private final boolean done;

    /**
     * A fixed flag here; Minecraft's works it out from the criteria.
     */
    AdvancementProgress(boolean done) {
        this.done = done;
    }

    public boolean func_192105_a() {
        return done;
    }
}
