// Stand-in for Minecraft's AdvancementProgress: which criteria of one advancement a player has completed.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

public class AdvancementProgress {

    private final Advancement advancement;
    private final Set<String> completed = new HashSet<>();

    public AdvancementProgress(Advancement advancement) {
        this.advancement = advancement;
    }

    public boolean grantProgress(String criterion) {
        return advancement.criteria().containsKey(criterion) && completed.add(criterion);
    }

    /**
     * Needs every criterion, where the game needs only one criterion per requirement group.
     */
    public boolean isDone() {
        return !advancement.criteria().isEmpty() && completed.containsAll(advancement.criteria().keySet());
    }
}
