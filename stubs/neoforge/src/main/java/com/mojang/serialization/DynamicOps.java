// Stand-in for DataFixerUpper's DynamicOps: names the format a Dynamic's value is written in.
package com.mojang.serialization;

public interface DynamicOps<T> {}
