package unnamed;

import com.google.android.gms.internal.consent_sdk.zzqe;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An {@link AbstractEntryMap} which, when made immutable, replaces the list values of
 * keys flagged by {@code zze()} with unmodifiable lists.
 */
public final class UnmodifiableListsMap extends AbstractEntryMap {

  /**
   * Wrapping runs only on the first call, covering both array and overflow entries. Values of
   * flagged keys must be Lists or the cast throws.
   */
  @Override
  public final void makeImmutable() {
    if (!isImmutable()) {
      for (int i = 0; i < arrayEntryCount(); i++) {
        ListEntry entry = arrayEntryAt(i);
        if (((zzqe) entry.entryKey()).zze()) {
          entry.setValue(Collections.unmodifiableList((List<?>) entry.getValue()));
        }
      }
      for (Map.Entry entry : (Set<Map.Entry>) overflowEntries()) {
        if (((zzqe) entry.getKey()).zze()) {
          entry.setValue(Collections.unmodifiableList((List<?>) entry.getValue()));
        }
      }
    }
    // Runs after the wrapping, so entries are replaced while the map is still mutable.
    super.makeImmutable();
  }
}
