// Stand-in for DataFixerUpper's Codec: reads one value from JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface Codec<A> {

    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            @Override
            public A decode(JsonObject json) {
                if (!json.has(name)) {
                    // Throws at once, unlike DataFixerUpper, which gives an error DataResult
                    // instead.
                    throw new IllegalArgumentException("No key " + name + " in " + json);
                }
                return Codec.this.decode(json.get(name));
            }
        };
    }
}
