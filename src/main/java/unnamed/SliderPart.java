/*
 * Two constants, THUMB and TRACK, with their entries list built once.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SliderPart {
    THUMB,
    TRACK;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
