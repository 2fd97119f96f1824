/*
 * Presents one slot of the zzqq map as a Map.Entry whose key is fixed at creation. Mode 0 takes
 * the key from t() and the value from u(); mode 1 takes the key from u() and the value from t(),
 * giving a view from the other side. Because the map can move or remove slots, getValue and
 * setValue re-find the slot by hash lookup before they read or write the partner array.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzqq;

import java.util.Objects;

public final class HashMapEntry extends AbstractMapEntry {
    public final zzqq backingMap;
    /**
     * Cached slot of the key; it is -1 after a lookup fails and may go stale after map changes, so
     * each read refreshes it first.
     */
    public int index;
    public final Object key;
    public final int mode;

    public HashMapEntry(zzqq hashBiMap, int index, int mode) {
        this.mode = mode;
        if (mode != 1) {
            Objects.requireNonNull(hashBiMap);
            this.backingMap = hashBiMap;
            this.key = hashBiMap.t()[index];
            this.index = index;
            return;
        }
        this.backingMap = hashBiMap;
        this.key = hashBiMap.u()[index];
        this.index = index;
    }

    @Override
    public final Object getKey() {
        // The key never changes after construction, so both branches return the captured key even
        // if the entry has since been removed.
        switch (this.mode) {
            case 0:
                return this.key;
            default:
                return this.key;
        }
    }

    @Override
    public final Object getValue() {
        switch (this.mode) {
            case 0:
                refreshKeyIndex();
                int keyIndex = this.index;
                // A slot of -1 means the key is no longer in the map, so the entry reports a null
                // value.
                if (keyIndex == -1) {
                    return null;
                }
                return this.backingMap.u()[keyIndex];
            default:
                refreshValueIndex();
                int valueIndex = this.index;
                if (valueIndex == -1) {
                    return null;
                }
                return this.backingMap.t()[valueIndex];
        }
    }

    public void refreshKeyIndex() {
        int current = this.index;
        Object obj = this.key;
        zzqq map = this.backingMap;
        // The slot is looked up again through C using the key's hash when it is -1, exceeds v(),
        // or no longer holds this key in t().
        if (current == -1 || current > map.v() || !Objects.equals(map.t()[current], obj)) {
            Objects.requireNonNull(map);
            this.index = map.C(Hashing.hash(obj), obj);
        }
    }

    public void refreshValueIndex() {
        int current = this.index;
        Object obj = this.key;
        zzqq map = this.backingMap;
        // The same check as refreshKeyIndex, but against u() and with the lookup done by a().
        if (current == -1 || current > map.v() || !Objects.equals(obj, map.u()[this.index])) {
            map.getClass();
            this.index = map.a(Hashing.hash(obj), obj);
        }
    }

    @Override
    public final Object setValue(Object obj) {
        int currentMode = this.mode;
        Object entryKey = this.key;
        zzqq map = this.backingMap;
        switch (currentMode) {
            case 0:
                refreshKeyIndex();
                int keyIndex = this.index;
                // If the key is gone, it is put back with the new value and null is returned as
                // the previous value.
                if (keyIndex == -1) {
                    map.put(entryKey, obj);
                    return null;
                }
                Object oldValue = map.u()[keyIndex];
                // An equal value leaves the map untouched; otherwise j writes the slot and the old
                // value is returned.
                if (Objects.equals(oldValue, obj)) {
                    return obj;
                }
                map.j(this.index, obj);
                return oldValue;
            default:
                refreshValueIndex();
                int valueIndex = this.index;
                if (valueIndex == -1) {
                    // Mode 1 re-inserts an absent entry through q instead of put, again returning
                    // null.
                    map.q(entryKey, obj);
                    return null;
                }
                Object oldKey = map.t()[valueIndex];
                if (Objects.equals(oldKey, obj)) {
                    return obj;
                }
                map.k(this.index, obj);
                return oldKey;
        }
    }
}
