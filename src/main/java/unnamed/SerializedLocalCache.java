/*
 * Stands in for a concurrent map during Java serialization. Writing stores the default fields, the
 * entry count, then each key and value followed by a null marker. Reading builds a fresh map from
 * the key strength, value strength, key equivalence and concurrency level held in the fields, then
 * refills it from the stream. The settings must be in place before the entries are read, because
 * the map that receives them is built from those settings.
 */
package unnamed;

import com.google.common.annotations.J2ktIncompatible;
import com.google.common.base.Equivalence;
import com.google.common.base.Preconditions;
import com.google.common.collect.MapMaker;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.Set;

/**
 * Serialized form of a concurrent map: the map is rebuilt from its settings and entries on
 * deserialization.
 */
public final class SerializedLocalCache extends LocalCache {
    public SerializedLocalCache(
            LocalCacheStrength keyStrength,
            LocalCacheStrength valueStrength,
            Equivalence keyEquivalence,
            int concurrencyLevel,
            InternalMap delegate) {
        super(keyStrength, valueStrength, keyEquivalence, concurrencyLevel, delegate);
    }

    private static final long serialVersionUID = 3;

    /*
     * This method is invoked by reflection in Java Serialization using APIs from java.io
     */
    @J2ktIncompatible
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        // The saved count only sizes the new map; the entry loop below stops at the null marker,
        // not after this many entries.
        int initialCapacity = stream.readInt();
        MapMaker mapMaker = new MapMaker().initialCapacity(initialCapacity);
        LocalCacheStrength currentKeyStrength = mapMaker.keyStrength;
        // Each setting is checked as unset on the fresh MapMaker before it is written, and
        // checkNotNull makes a null setting fail with NullPointerException.
        Preconditions.checkState(currentKeyStrength == null, "Key strength was already set to %s", currentKeyStrength);
        LocalCacheStrength newKeyStrength = keyStrength;
        mapMaker.keyStrength = Preconditions.checkNotNull(newKeyStrength);
        // A non-strong key strength turns useCustomMap on; a strong one leaves it as it was.
        if (newKeyStrength != LocalCacheStrength.STRONG) {
            mapMaker.useCustomMap = true;
        }
        LocalCacheStrength currentValueStrength = mapMaker.valueStrength;
        Preconditions.checkState(currentValueStrength == null, "Value strength was already set to %s", currentValueStrength);
        LocalCacheStrength newValueStrength = valueStrength;
        mapMaker.valueStrength = Preconditions.checkNotNull(newValueStrength);
        if (newValueStrength != LocalCacheStrength.STRONG) {
            mapMaker.useCustomMap = true;
        }
        Equivalence currentKeyEquivalence = mapMaker.keyEquivalence;
        Preconditions.checkState(currentKeyEquivalence == null, "key equivalence was already set to %s", currentKeyEquivalence);
        mapMaker.keyEquivalence = Preconditions.checkNotNull(keyEquivalence);
        // A key equivalence is always set here, so useCustomMap ends up true whatever the two
        // strengths were.
        mapMaker.useCustomMap = true;
        delegate = mapMaker.concurrencyLevel(concurrencyLevel).makeMap();
        while (true) {
            Object key = stream.readObject();
            // A null key is the end marker that writeObject adds, so a map holding a null key
            // would stop reading early; entries are put back in stream order.
            if (key == null) {
                return;
            }
            Object value = stream.readObject();
            delegate.put(key, value);
        }
    }

    /*
     * This method is invoked by reflection in Java Serialization using APIs from java.io
     */
    private Object readResolve() {
        // Deserialization yields delegate, the rebuilt map, in place of this object.
        return delegate;
    }

    /*
     * This method is invoked by reflection in Java Serialization using APIs from java.io
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeInt(delegate.size());
        // Keys and values alternate in the delegate's iteration order; a two-entry map writes its
        // count 2, then k1, v1, k2, v2 and the null marker.
        for (Map.Entry entry : (Set<Map.Entry>) delegate.entrySet()) {
            stream.writeObject(entry.getKey());
            stream.writeObject(entry.getValue());
        }
        stream.writeObject(null); // terminate entries
    }
}
