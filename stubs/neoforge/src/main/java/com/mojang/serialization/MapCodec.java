// Stand-in for DataFixerUpper's MapCodec: reads one value from the fields of a JSON object.
package com.mojang.serialization;

import java.util.function.Function;

import com.google.gson.JsonObject;

public abstract class MapCodec<A> {

    public abstract A decode(JsonObject json);

    /** Writing is not needed here, so only the reading direction is kept. */
    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return new MapCodec<>() {
            @Override
            public B decode(JsonObject json) {
                return to.apply(MapCodec.this.decode(json));
            }
        };
    }
}
