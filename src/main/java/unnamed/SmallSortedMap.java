/*
 * A map from string keys to runs of values, packed into two arrays. values holds every entry
 * first, each one a key with a view on its run, and then all runs back to back. offsets holds the
 * entry count, followed by the end index of each run. The merging constructor walks both sources
 * in key order like one step of a merge sort, and getEntryAt returning null marks a source as used
 * up. Equal keys get their runs merged, with equal values kept once, and the runs are then shifted
 * left when entries collapsed.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzabe;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SmallSortedMap extends AbstractMap {

    private static final Comparator keyComparator = new ElementComparator(8);
    private final Set entries = new EntryValueView(this, -1);
    private Integer cachedHashCode = null;
    private String cachedString = null;
    private final Object[] values;
    private final int[] offsets;

    /**
     * Both sources should list their entries in ascending key order with each run ordered by the
     * zzabe.a() comparator, because the merge only compares the current heads.
     */
    public SmallSortedMap(final SmallSortedMap first, final SmallSortedMap second) {
        final int firstSize = first.size();
        // position starts past the entry count for the case with no shared keys, so values never
        // land on entry slots: sizes 1 and 2 reserve slots 0 to 2, and values start at 3.
        int position = second.size() + firstSize;
        // A source's last offset is its whole used length, entries plus values, so this sum bounds
        // the merged length.
        final int valueCapacity = first.offsets[first.size()] + second.offsets[second.size()];
        final int offsetsLength = position + 1;
        Object[] merged = new Object[valueCapacity];
        final int[] mergedOffsets = new int[offsetsLength];
        // Slot 0 holds the reserved entry count; entries come first, followed by their values.
        mergedOffsets[0] = position;
        Map.Entry firstEntry = first.getEntryAt(0);
        Map.Entry secondEntry = second.getEntryAt(0);
        int secondIndex = 0;
        int firstIndex = 0;
        int entryCount = 0;
        while (firstEntry != null || secondEntry != null) {
            final int nextCount = entryCount + 1;
            if (firstEntry != null) {
                if (secondEntry != null) {
                    final int compareTo = ((String) firstEntry.getKey()).compareTo((String) secondEntry.getKey());
                    // The same key is in both sources, so one entry is written, and its run is the
                    // merge of both runs.
                    if (compareTo == 0) {
                        secondIndex++;
                        firstIndex++;
                        final String key = (String) firstEntry.getKey();
                        merged[entryCount] = new AbstractMap.SimpleImmutableEntry<>(key, new EntryValueView(this, entryCount));
                        final EntryValueView firstValues = (EntryValueView) firstEntry.getValue();
                        final EntryValueView secondValues = (EntryValueView) secondEntry.getValue();
                        int firstPos = 0;
                        int secondPos = 0;
                        // Merge both sorted value runs; values comparing equal are kept once.
                        while (firstPos < firstValues.endIndex() - firstValues.startIndex()
                                || secondPos < secondValues.endIndex() - secondValues.startIndex()) {
                            int order;
                            // An exhausted run forces the other side: order 1 takes from the
                            // second run, and -1 takes from the first.
                            if (firstPos == firstValues.endIndex() - firstValues.startIndex()) {
                                order = 1;
                            } else if (secondPos == secondValues.endIndex() - secondValues.startIndex()) {
                                order = -1;
                            } else {
                                order = 0;
                            }
                            if (order == 0) {
                                final Object firstValue = firstValues.valueAt(firstPos);
                                final Object secondValue = secondValues.valueAt(secondPos);
                                order = zzabe.a().compare(firstValue, secondValue);
                            }
                            int nextFirstPos;
                            Object value;
                            if (order < 0) {
                                nextFirstPos = firstPos + 1;
                                value = firstValues.valueAt(firstPos);
                            } else {
                                final int nextSecondPos = secondPos + 1;
                                value = secondValues.valueAt(secondPos);
                                // For equal values the second run's copy is written and both
                                // positions advance, so the value appears once.
                                if (order == 0) {
                                    firstPos++;
                                }
                                secondPos = nextSecondPos;
                                nextFirstPos = firstPos;
                            }
                            final int nextPosition = position + 1;
                            merged[position] = value;
                            firstPos = nextFirstPos;
                            position = nextPosition;
                        }
                        // The run of entry k ends at mergedOffsets[k+1] and starts at the previous
                        // end, or at mergedOffsets[0] for k = 0.
                        mergedOffsets[nextCount] = position;
                        firstEntry = first.getEntryAt(firstIndex);
                        secondEntry = second.getEntryAt(secondIndex);
                        entryCount = nextCount;
                        continue;
                    }
                    // compareTo is positive here, so the smaller key, from the second source, goes
                    // first.
                    if (compareTo >= 0) {
                        secondIndex++;
                        position = appendEntry(secondEntry, entryCount, position, merged, mergedOffsets);
                        secondEntry = second.getEntryAt(secondIndex);
                    } else {
                        firstIndex++;
                        position = appendEntry(firstEntry, entryCount, position, merged, mergedOffsets);
                        firstEntry = first.getEntryAt(firstIndex);
                    }
                } else {
                    firstIndex++;
                    position = appendEntry(firstEntry, entryCount, position, merged, mergedOffsets);
                    firstEntry = first.getEntryAt(firstIndex);
                }
            } else {
                secondIndex++;
                position = appendEntry(secondEntry, entryCount, position, merged, mergedOffsets);
                secondEntry = second.getEntryAt(secondIndex);
            }
            entryCount = nextCount;
        }
        // Sizes 1 and 2 sharing key a reserve 3 slots but yield 2 entries, which leaves one empty
        // slot between the entries and the values.
        final int reserved = mergedOffsets[0];
        final int unusedSlots = reserved - entryCount;
        if (unusedSlots != 0) {
            // Every offset, the count at index 0 included, drops by the gap, so the indexes stay
            // right once the runs move left: [3,6,7] becomes [2,5,6].
            for (int j = 0; j <= entryCount; ++j) {
                mergedOffsets[j] -= unusedSlots;
            }
            final int usedLength = mergedOffsets[entryCount];
            final int valueCount = usedLength - entryCount;
            Object[] compacted;
            // A new array is made only when shouldCompact finds the capacity well above the used
            // length. Otherwise the runs move inside the same array, which arraycopy handles even
            // when source and target overlap.
            if (shouldCompact(valueCapacity, usedLength)) {
                compacted = new Object[usedLength];
                System.arraycopy(merged, 0, compacted, 0, entryCount);
            } else {
                compacted = merged;
            }
            System.arraycopy(merged, reserved, compacted, entryCount, valueCount);
            merged = compacted;
        }
        this.values = merged;
        // The offsets need the count plus one slot for each entry, and the longer array is kept
        // unless shouldCompact says to trim.
        final int usedOffsets = mergedOffsets[0] + 1;
        this.offsets = shouldCompact(offsetsLength, usedOffsets) ? Arrays.copyOf(mergedOffsets, usedOffsets) : mergedOffsets;
    }

    /**
     * Builds the empty map with no values and offsets {0}, an entry count of zero, so getEntryAt
     * gives null for any non-negative index.
     */
    public SmallSortedMap() {
        final List emptyList = Collections.EMPTY_LIST;
        final Iterator iterator = emptyList.iterator();
        if (iterator.hasNext()) {
            iterator.next().getClass();
            com.facebook.appevents.b.l();
            throw null;
        }
        final int size = emptyList.size();
        final Object[] entryValues = new Object[size];
        final Iterator iterator2 = emptyList.iterator();
        if (iterator2.hasNext()) {
            iterator2.next().getClass();
            com.facebook.appevents.b.l();
            throw null;
        }
        final int[] emptyOffsets = {0};
        this.values = shouldCompact(size, 0) ? Arrays.copyOf(entryValues, 0) : entryValues;
        this.offsets = emptyOffsets;
    }

    public static Comparator getKeyComparator() {
        return SmallSortedMap.keyComparator;
    }

    /**
     * This is true when the capacity is above 16 and the used length is under 90% of it: a
     * capacity of 20 compacts at 17 used (180 > 170) but not at 18 (180 = 180).
     */
    public static boolean shouldCompact(final int i, final int n) {
        return i > 16 && i * 9 > n * 10;
    }

    public final Object[] getValues() {
        return this.values;
    }

    public final int[] getOffsets() {
        return this.offsets;
    }

    @Override
    public final Set entrySet() {
        return this.entries;
    }

    /**
     * Copies one entry's run from the map owning its view into array at n2, and writes a new entry
     * at slot n with a view on this map. It returns the run end and also stores it as array2[n+1],
     * so the next run starts there.
     */
    public final int appendEntry(final Map.Entry entry, final int n, final int n2, final Object[] array, final int[] array2) {
        final EntryValueView entryValueView = (EntryValueView) entry.getValue();
        final int n3 = entryValueView.endIndex() - entryValueView.startIndex();
        System.arraycopy(entryValueView.owner.values, entryValueView.startIndex(), array, n2, n3);
        final String key = (String) entry.getKey();
        array[n] = new AbstractMap.SimpleImmutableEntry<>(key, new EntryValueView(this, n));
        final int end = n2 + n3;
        array2[n + 1] = end;
        return end;
    }

    /**
     * An index below the entry count gives the stored entry, and any higher index gives null,
     * which the merge uses as its end marker.
     */
    public final Map.Entry getEntryAt(final int n) {
        if (n < this.offsets[0]) {
            return (Map.Entry) this.values[n];
        }
        return null;
    }

    @Override
    public final int hashCode() {
        // The value is computed on the first call and cached, and later calls do not recompute it.
        if (this.cachedHashCode == null) {
            this.cachedHashCode = super.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public final String toString() {
        if (this.cachedString == null) {
            this.cachedString = super.toString();
        }
        return this.cachedString;
    }
}
