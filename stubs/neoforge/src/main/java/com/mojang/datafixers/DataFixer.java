// Stand-in for DataFixerUpper's DataFixer: brings data of one type from an old data version up to a newer one.
package com.mojang.datafixers;

import com.mojang.serialization.Dynamic;

public interface DataFixer {

    <T> Dynamic<T> update(DSL.TypeReference type, Dynamic<T> input, int version, int newVersion);
}
