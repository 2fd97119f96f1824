/*
 * Sorted-set form of a synchronized multimap: every call runs under the mutex inherited from
 * SyncSetMultimap. Each override takes that lock, casts the stored delegate to SortedSetMultimap
 * and forwards the call; get also wraps the returned set in SyncSortedSet with the same mutex.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.Multimap;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.SortedSetMultimap;

import java.util.Comparator;
import java.util.SortedSet;

public final class SynchronizedSortedSetMultimap extends SyncSetMultimap implements SortedSetMultimap {
    @GwtIncompatible
    @J2ktIncompatible
    private static final long serialVersionUID = 0;

    @Override
    public Multimap multimapDelegate() {
        // Both delegate accessors return the same object typed as SortedSetMultimap; the cast
        // throws ClassCastException if the wrapped multimap is not sorted.
        return (SortedSetMultimap) super.delegate();
    }

    @Override
    public SetMultimap delegate() {
        return (SortedSetMultimap) super.delegate();
    }

    @Override // com.google.common.collect.SortedSetMultimap, com.google.common.collect.SetMultimap, com.google.common.collect.Multimap
    public SortedSet get(Object k) {
        SortedSet synchronizedSortedSet;
        synchronized (this.mutex) {
            // The wrapper is built while the lock is held and is given this.mutex, so the per-key
            // set and the multimap share one monitor.
            synchronizedSortedSet = new SyncSortedSet(((SortedSetMultimap) super.delegate()).get(k), this.mutex);
        }
        return synchronizedSortedSet;
    }

    @Override // com.google.common.collect.SortedSetMultimap, com.google.common.collect.SetMultimap, com.google.common.collect.Multimap
    public SortedSet removeAll(Object key) {
        SortedSet removed;
        synchronized (this.mutex) {
            // removeAll and replaceValues return the delegate's sets as they are, without a
            // synchronized wrapper.
            removed = ((SortedSetMultimap) super.delegate()).removeAll(key);
        }
        return removed;
    }

    @Override // com.google.common.collect.SortedSetMultimap, com.google.common.collect.SetMultimap, com.google.common.collect.Multimap
    public SortedSet replaceValues(Object key, Iterable values) {
        SortedSet replaced;
        synchronized (this.mutex) {
            replaced = ((SortedSetMultimap) super.delegate()).replaceValues(key, values);
        }
        return replaced;
    }

    @Override // com.google.common.collect.SortedSetMultimap
    public Comparator valueComparator() {
        Comparator valueComparator;
        synchronized (this.mutex) {
            valueComparator = ((SortedSetMultimap) super.delegate()).valueComparator();
        }
        return valueComparator;
    }

    public SynchronizedSortedSetMultimap(Object sortedSetMultimap, Object obj) {
        // Both arguments go straight to SyncSetMultimap; the first must be a SortedSetMultimap for
        // the casts above to succeed.
        super(sortedSetMultimap, obj);
    }
}
