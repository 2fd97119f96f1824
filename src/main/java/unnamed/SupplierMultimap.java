/*
 * Implements a multimap whose per-key value collections come from a Supplier factory, on top of
 * MultimapBase and its backing map. createCollection asks the factory for a collection.
 * unmodifiableCollection and wrapCollection choose a view whose type matches the collection's
 * runtime type, so list, navigable, sorted and set methods stay available. Custom serialization
 * writes the factory and the backing map after the default fields, and readObject reads them back
 * in that same order.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.base.Supplier;
import com.google.common.collect.Sets;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedSet;

public final class SupplierMultimap extends MultimapBase {
    @GwtIncompatible
    @J2ktIncompatible
    private static final long serialVersionUID = 0;
    /**
     * Transient because writeObject saves it explicitly after the default fields, and readObject
     * restores it from there.
     */
    public transient Supplier factory;

    @Override
    public final Map createMap() {
        return createMaybeNavigableAsMap();
    }

    @Override
    public final Set createKeySet() {
        return createMaybeNavigableKeySet();
    }

    @Override
    public final Collection createCollection() {
        // Every call goes back to the factory, so whether keys share a collection depends entirely
        // on the supplier. The result must be a Collection or the cast throws.
        return (Collection) this.factory.get();
    }

    @Override
    public final Collection unmodifiableCollection(Collection collection) {
        // The checks run from most to least specific, because a NavigableSet is also a SortedSet
        // and a Set. Reordering them would drop the navigable or sorted methods from the view.
        if (collection instanceof NavigableSet) {
            return Sets.unmodifiableNavigableSet((NavigableSet) collection);
        }
        if (collection instanceof SortedSet) {
            return Collections.unmodifiableSortedSet((SortedSet) collection);
        }
        if (collection instanceof Set) {
            return Collections.unmodifiableSet((Set) collection);
        }
        if (collection instanceof List) {
            return Collections.unmodifiableList((List) collection);
        }
        return Collections.unmodifiableCollection(collection);
    }

    @Override
    public final Collection wrapCollection(Collection collection, Object key) {
        // RandomAccess lists get their own wrapper so the view keeps that marker. Sets are then
        // tested navigable, sorted and plain, in that order, for the same reason as in
        // unmodifiableCollection.
        if (collection instanceof List) {
            List list = (List) collection;
            if (list instanceof RandomAccess) {
                return new RandomAccessWrappedList(this, key, list, null);
            }
            return new WrappedList(this, key, list, null);
        } else if (collection instanceof NavigableSet) {
            return new WrappedNavigableSet(this, key, (NavigableSet) collection, null);
        } else {
            if (collection instanceof SortedSet) {
                return new WrappedSortedSet(this, key, (SortedSet) collection, null);
            }
            if (collection instanceof Set) {
                return new WrappedSet(this, key, (Set) collection);
            }
            return new WrappedCollection(this, key, collection, null);
        }
    }

    @GwtIncompatible
    @J2ktIncompatible
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        // Reads must mirror writeObject: default fields first, then the factory, then the map. A
        // null for either fails with NullPointerException.
        objectInputStream.defaultReadObject();
        Object storedFactory = objectInputStream.readObject();
        Objects.requireNonNull(storedFactory);
        this.factory = (Supplier) storedFactory;
        Object storedMap = objectInputStream.readObject();
        Objects.requireNonNull(storedMap);
        setMap((Map) storedMap);
    }

    @GwtIncompatible
    @J2ktIncompatible
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(this.factory);
        objectOutputStream.writeObject(backingMap());
    }

    public SupplierMultimap(Map map) {
        super(map);
    }
}
