/*
 * Presents the elements of a backing set that satisfy predicate.zza as a live Set view: reads
 * filter the backing set on each call, and writes go straight through to it. Nothing is cached, so
 * size, isEmpty and the bulk operations walk the whole backing set each time, and changes to it
 * show at once.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgtj;
import com.google.android.gms.internal.ads.zzgtk;
import com.google.android.gms.internal.ads.zzgxa;
import com.google.android.gms.internal.ads.zzgxm;
import com.google.android.gms.internal.ads.zzgyw;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public class FilteredSet extends AbstractCollection<Object> implements Set<Object> {
    public final Set<Object> set;
    public final zzgtk predicate;

    public FilteredSet(Set<Object> set, zzgtk predicate) {
        this.set = set;
        this.predicate = predicate;
    }

    @Override
    public final boolean add(Object element) {
        // The predicate result is passed to zzgtj.zza before the element reaches the backing set.
        zzgtj.zza(this.predicate.zza(element));
        return this.set.add(element);
    }

    @Override
    public final boolean addAll(Collection<? extends Object> elements) {
        // Every element is checked with the predicate before any is added, then all go in one
        // backing call.
        for (Object element : elements) {
            zzgtj.zza(this.predicate.zza(element));
        }
        return this.set.addAll(elements);
    }

    @Override
    public final void clear() {
        zzgxa.zza(this.set, this.predicate);
    }

    @Override
    public final boolean contains(Object o) {
        Collection<Object> set = this.set;
        // Throws NullPointerException if the backing set is null.
        set.getClass();
        boolean found = false;
        // A backing set that rejects the argument's type or null with an exception counts as not
        // containing it; found elements must also pass the predicate.
        try {
            found = set.contains(o);
        } catch (ClassCastException | NullPointerException e) {
            // the backing set may reject this kind of element
        }
        if (found) {
            return this.predicate.zza(o);
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        for (Object element : collection) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        return zzgyw.b(this, object);
    }

    @Override
    public final int hashCode() {
        return zzgyw.a(this);
    }

    @Override
    public final boolean isEmpty() {
        Iterator<Object> it = this.set.iterator();
        zzgtk predicate = this.predicate;
        zzgtj.zzk(predicate, "predicate");
        // Returns false at the first element the predicate accepts and true when none does,
        // including for an empty backing set.
        int index = 0;
        while (it.hasNext()) {
            if (!predicate.zza(it.next())) {
                index++;
                continue;
            }
            if (index != -1) {
                return false;
            }
            break;
        }
        return true;
    }

    @Override
    public final Iterator<Object> iterator() {
        // Wraps the backing iterator and the predicate in a FilteredIterator; the getClass calls
        // act as null checks.
        Iterator<Object> it = this.set.iterator();
        it.getClass();
        zzgtk predicate = this.predicate;
        predicate.getClass();
        return new FilteredIterator(it, predicate);
    }

    @Override
    public final boolean remove(Object o) {
        // An element present in the backing set but rejected by the predicate stays and false is
        // returned.
        return contains(o) && this.set.remove(o);
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        boolean result = false;
        Iterator<Object> it = this.set.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (this.predicate.zza(next) && collection.contains(next)) {
                it.remove();
                result = true;
            }
        }
        return result;
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        // Only accepted elements are removed. With backing {1, 2, 3}, an even-number predicate and
        // an empty collection, only 2 goes, leaving {1, 3}.
        boolean result = false;
        Iterator<Object> it = this.set.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (this.predicate.zza(next) && !collection.contains(next)) {
                it.remove();
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int size() {
        int size = 0;
        Iterator<Object> it = this.set.iterator();
        while (it.hasNext()) {
            if (this.predicate.zza(it.next())) {
                size++;
            }
        }
        return size;
    }

    @Override
    public final Object[] toArray() {
        return zzgxm.zza(iterator()).toArray();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return zzgxm.zza(iterator()).toArray(array);
    }
}
