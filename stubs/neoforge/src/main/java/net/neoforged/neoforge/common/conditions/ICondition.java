// Stand-in for NeoForge's ICondition: a test a data file names to decide whether it loads.
package net.neoforged.neoforge.common.conditions;

import com.mojang.serialization.MapCodec;

public interface ICondition {

    boolean test(IContext context);

    MapCodec<? extends ICondition> codec();

    interface IContext {
        /**
         * IContext has no members here but EMPTY, unlike NeoForge, whose context lets a condition
         * check loaded tags.
         */
        IContext EMPTY = new IContext() {};
    }
}
