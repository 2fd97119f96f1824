/*
 * Names three focus states, and $ENTRIES caches them as a Kotlin enum entries list.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FocusState2 {
   Focused,
   UnfocusedEmpty,
   UnfocusedNotEmpty;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
