// Stand-in for PlayerAdvancements: the advancements a player has done.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

public class PlayerAdvancements {
    private final Set<Advancement> done = new HashSet<>();

    public AdvancementProgress func_192747_a(Advancement advancement) {
        return new AdvancementProgress(done.contains(advancement));
    }

    public boolean func_192750_a(Advancement advancement, String criterion) {
        // The criterion name is ignored here: any grant marks the whole advancement done.
        return done.add(advancement);
    }
}
