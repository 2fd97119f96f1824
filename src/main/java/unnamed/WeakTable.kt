/*
 * Stores weak-keyed entries for the owning ConcurrentWeakMap in two parallel atomic arrays. Each
 * key goes to a slot chosen by a multiplicative hash, and probing moves downward with wraparound.
 * A key slot, once filled, is never emptied; a collected key is cleared by nulling its value and
 * decrementing the owner's size. Once the occupied count reaches two-thirds of capacity, or a
 * marked value is found, put returns REHASH; rehash then marks every value and copies the live
 * entries into a new table.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.debug.internal.HashedWeakRef
import kotlinx.coroutines.debug.internal.REHASH
import kotlinx.coroutines.debug.internal.mark

// Open-addressing slot table of a ConcurrentWeakMap; probing walks downwards from the hashed slot.
class WeakTable(val owner: ConcurrentWeakMap<Any, Any?>, private val allocated: Int) {

    /**
     * Keeps the top bits of the hash, for example allocated 16 gives shift 28, so indexes fall in
     * 0..15.
     */
    private val shift = Integer.numberOfLeadingZeros(allocated) + 1
    /**
     * For example, 16 slots give a threshold of 10, so some slots always stay null and every probe
     * ends.
     */
    private val threshold: Int = allocated * 2 / 3
    private val keys = AtomicReferenceArray<HashedWeakRef<Any>?>(allocated)
    private val values = AtomicReferenceArray<Any?>(allocated)
    // Count of occupied key slots; usedUpdater finds this field by its name.
    @Volatile
    private var `load$volatile` = INITIAL_VALUE
    fun remove(ref: HashedWeakRef<Any>) {
        var index = ref.hash * -1640531527 ushr shift
        while (true) {
            val k = keys[index] ?: return
            // Compares by identity, because the ref's referent may already be collected.
            if (k === ref) {
                clearEntry(index)
                return
            }
            if (index == 0) index = allocated
            --index
        }
    }
    operator fun get(key: Any): Any? {
        var index = key.hashCode() * -1640531527 ushr shift
        while (true) {
            val k = keys[index] ?: return null
            val v = k.get()
            // key is non-null, so a collected ref never matches; its slot's value is cleared on
            // the way past.
            if (key == v) {
                val value = values[index]
                // A value marked by rehash is unwrapped, so reads keep working while a copy is in
                // progress.
                return if (value is MarkedValue) value.ref else value
            }
            if (v == null) clearEntry(index)
            if (index == 0) index = allocated
            --index
        }
    }
    fun put(key: Any, value: Any?, keyRef: HashedWeakRef<Any>?): Any? {
        var index = key.hashCode() * -1640531527 ushr shift
        var isNewKey = false
        var inserting = keyRef
        while (true) {
            val k = keys[index]
            if (k == null) {
                // Putting null for an absent key uses no slot and returns null.
                if (value == null) return null
                if (!isNewKey) {
                    // A slot is reserved in the count before one is claimed; the CAS loop keeps
                    // the count at or below threshold across threads.
                    while (true) {
                        val n = `load$volatile`
                        if (n >= threshold) return REHASH
                        if (usedUpdater.compareAndSet(this, n, n + 1)) break
                    }
                    isNewKey = true
                }
                // Reuses the ref passed in by rehash, or the one built before a failed CAS, so a
                // retry does not allocate again.
                val ref = inserting ?: HashedWeakRef(key, owner.weakRefQueue)
                inserting = ref
                if (keys.compareAndSet(index, null, ref)) break
            } else {
                val v = k.get()
                if (key == v) {
                    // Another thread inserted this key first, so the reserved count is given back.
                    if (isNewKey) usedUpdater.decrementAndGet(this)
                    break
                }
                if (v == null) clearEntry(index)
                if (index == 0) index = allocated
                --index
            }
        }
        while (true) {
            val v = values[index]
            // A marked value means rehash is copying this slot, so the write is refused.
            if (v is MarkedValue) return REHASH
            if (values.compareAndSet(index, v, value)) return v
        }
    }
    fun rehash(): WeakTable {
        outer@ while (true) {
            // Capacity is the highest power of two at or below the owner's size, with a minimum of
            // 4, times four; for example, a size of 10 gives 8 * 4 = 32.
            val newTable = WeakTable(owner, Integer.highestOneBit(owner.size.coerceAtLeast(4)) * 4)
            for (i in (0 until allocated)) {
                val key = keys[i]
                val k = key?.get()
                if (key != null && k == null) {
                    clearEntry(i)
                }
                // Mark the slot so concurrent puts see REHASH, keeping the plain value for the copy.
                var v: Any?
                while (true) {
                    v = values[i]
                    if (v is MarkedValue) {
                        v = v.ref
                        break
                    }
                    // Once marked, the slot refuses puts, so the value copied below cannot change
                    // afterwards.
                    if (values.compareAndSet(i, v, mark(v))) break
                }
                if (k != null && v != null) {
                    // If the new table reports REHASH, the copy starts over with a freshly sized
                    // table.
                    if (newTable.put(k, v, key) === REHASH) continue@outer
                }
            }
            return newTable
        }
    }
    fun clearEntry(index: Int) {
        while (true) {
            val v = values[index]
            // Null or marked values are skipped, and only the thread whose CAS empties the slot
            // decrements the owner's size.
            if (v == null || v is MarkedValue) return
            if (values.compareAndSet(index, v, null)) {
                owner.decrementSize()
                return
            }
        }
    }

    companion object {
        @JvmField
        val INITIAL_VALUE = 0
        /**
         * The updater finds the field by name at class initialization, so that field must stay a
         * volatile Int with this exact name.
         */
        private val usedUpdater = AtomicIntegerFieldUpdater.newUpdater(WeakTable::class.java, "load\$volatile")
    }
}
