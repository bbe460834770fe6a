// Stand-in for ITag: a tag's members.
package net.minecraft.tags;

import java.util.List;
import java.util.Set;

public interface ITag<T> {
    List<T> func_230236_b_();

    static <T> ITag<T> func_232946_a_(Set<T> values) {
        List<T> members = List.copyOf(values);
        return () -> members;
    }
}
