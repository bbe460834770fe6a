// Stand-in for DataFixerUpper's DSL: only the name of a fixable data type.
package com.mojang.datafixers;

public interface DSL {

    interface TypeReference {
        String typeName();
    }
}
