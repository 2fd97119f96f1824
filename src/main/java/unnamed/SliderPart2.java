/*
 * Three slider parts; ENTRIES lists them in declaration order: ENDTHUMB, STARTTHUMB, TRACK.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SliderPart2 {
    ENDTHUMB,
    STARTTHUMB,
    TRACK;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    SliderPart2() {
    }
}
