/*
 * Rewrites a chunk's stored block states so that each half of a two-block modernmetals door
 * carries the full set of door properties: the lower half gains hinge and powered from the upper,
 * and the upper gains facing and open from the lower. joinHalves indexes every section that has a
 * palette and packed BlockStates by its Y. It then walks each lower half to the block directly
 * above it, which may lie in the next section up, and swaps in merged states through Section.set.
 * Finally it writes back the packed array, but only for sections that changed.
 */
package zone.moddev.mc.modernmetals.migration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.BitArray;

/** Rejoins legacy split door-half blockstates in chunk sections. */
final class LegacyDoorStates
{
    /**
     * 4096 blocks per section; each step up adds LAYER_SIZE (256) to a block index, so the top
     * layer is 3840..4095.
     */
    private static final int SECTION_SIZE = 16 * 16 * 16;
    private static final int LAYER_SIZE = 16 * 16;

    private LegacyDoorStates()
    {
    }

    static void joinHalves(final CompoundNBT level)
    {
        // 10, 9 and 12 are the compound, list and long-array tag type ids; a section lacking a
        // Palette list or BlockStates array is skipped and can never serve as an upper neighbour.
        final ListNBT sections = level.func_150295_c("Sections", 10);
        final Map<Integer, Section> byY = new HashMap<>();
        for (int index = 0; index < sections.size(); index++)
        {
            final CompoundNBT section = sections.func_150305_b(index);
            if (section.func_150297_b("Palette", 9) && section.func_150297_b("BlockStates", 12))
            {
                byY.put(section.func_74762_e("Y"), new Section(section));
            }
        }
        for (final Map.Entry<Integer, Section> entry : byY.entrySet())
        {
            final Section section = entry.getValue();
            if (!section.hasDoor)
            {
                continue;
            }
            for (int index = 0; index < SECTION_SIZE; index++)
            {
                final CompoundNBT lower = section.get(index);
                if (!isDoor(lower)
                    || !"lower".equals(lower.func_74775_l("Properties").func_74779_i("half")))
                {
                    continue;
                }
                // For example, index 3900 is in the top layer, so its upper half is at (3900 +
                // 256) % 4096 = 60 in the section at Y+1, while index 100 maps to 356 in the same
                // section.
                final boolean crossesSection = index >= SECTION_SIZE - LAYER_SIZE;
                final Section above = crossesSection
                        ? byY.get(entry.getKey() + 1)
                        : section;
                // With no usable section above, the lower half is left as it was.
                if (above == null)
                {
                    continue;
                }
                final int upperIndex = (index + LAYER_SIZE) % SECTION_SIZE;
                final CompoundNBT upper = above.get(upperIndex);
                if (!lower.func_74779_i("Name").equals(upper.func_74779_i("Name"))
                    || !"upper".equals(upper.func_74775_l("Properties").func_74779_i("half")))
                {
                    continue;
                }
                // Working on copies keeps the existing palette entries intact; Section.set then
                // reuses or appends a palette entry for each merged state.
                final CompoundNBT fullLower = lower.func_74737_b();
                final CompoundNBT fullUpper = upper.func_74737_b();
                copy(upper, fullLower, "hinge");
                copy(upper, fullLower, "powered");
                copy(lower, fullUpper, "facing");
                copy(lower, fullUpper, "open");
                section.set(index, fullLower);
                above.set(upperIndex, fullUpper);
            }
        }
        for (final Section section : byY.values())
        {
            // Sections where set never changed a block keep their original BlockStates array.
            if (section.changed)
            {
                section.nbt.func_197644_a("BlockStates", section.bits.func_188143_a());
            }
        }
    }

    private static boolean isDoor(final CompoundNBT state)
    {
        final String name = state.func_74779_i("Name");
        return name.startsWith("modernmetals:") && name.endsWith("_door");
    }

    private static void copy(
        final CompoundNBT from,
        final CompoundNBT to,
        final String property)
    {
        to.func_74775_l("Properties").func_74778_a(
                property,
                from.func_74775_l("Properties").func_74779_i(property));
    }

    private static final class Section
    {
        private final CompoundNBT nbt;
        private final ListNBT palette;
        /**
         * Finds an existing palette index by state content, so a merged state that recurs across
         * many doors is added to the palette only once.
         */
        private final Map<CompoundNBT, Integer> entries = new HashMap<>();
        private final boolean hasDoor;
        private BitArray bits;
        private boolean changed;

        Section(final CompoundNBT nbt)
        {
            this.nbt = nbt;
            this.palette = nbt.func_150295_c("Palette", 10);
            // The width must match how BlockStates was packed; it comes from the palette size, by
            // the same rule set uses for new entries.
            this.bits = new BitArray(bitsNeeded(palette.size()), SECTION_SIZE, nbt.func_197645_o("BlockStates"));
            boolean foundDoor = false;
            for (int i = 0; i < palette.size(); i++)
            {
                final CompoundNBT state = palette.func_150305_b(i);
                entries.put(state, i);
                foundDoor |= isDoor(state);
            }
            this.hasDoor = foundDoor;
        }

        CompoundNBT get(final int index)
        {
            return palette.func_150305_b(bits.func_188142_a(index));
        }

        void set(final int index, final CompoundNBT state)
        {
            // Setting an equal state does nothing, so it neither grows the palette nor marks the
            // section changed.
            if (state.equals(get(index)))
            {
                return;
            }
            Integer entry = entries.get(state);
            if (entry == null)
            {
                entry = palette.size();
                palette.add(state);
                entries.put(state, entry);
                final int width = bitsNeeded(palette.size());
                // bitsNeeded(entry) is the width for the old palette size: growing from 16 to 17
                // entries moves from 4 to 5 bits and forces a repack of all 4096 indices.
                if (width != bitsNeeded(entry))
                {
                    // The palette outgrew the current bit width; repack all indices.
                    final BitArray expanded = new BitArray(width, SECTION_SIZE);
                    for (int i = 0; i < SECTION_SIZE; i++)
                    {
                        expanded.func_188141_a(i, bits.func_188142_a(i));
                    }
                    bits = expanded;
                }
            }
            bits.func_188141_a(index, entry);
            changed = true;
        }

        private static int bitsNeeded(final int size)
        {
            // At least 4 bits, otherwise enough bits for indices up to size - 1: size 16 gives 4,
            // size 17 gives 5, size 1 gives 4.
            return Math.max(4, 32 - Integer.numberOfLeadingZeros(size - 1));
        }
    }
}
