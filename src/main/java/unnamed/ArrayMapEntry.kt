/*
 * A map entry that reads and writes one fixed slot of two parallel arrays, so changes through it
 * show up directly in those arrays.
 */
package unnamed

class ArrayMapEntry(
    private val index: Int,
    private val keys: Array<Any?>,
    private val values: Array<Any?>
) : MutableMap.MutableEntry<Any?, Any?> {

    override val key: Any?
        get() = keys[index]

    override val value: Any?
        get() = values[index]

    override fun setValue(value: Any?): Any? {
        // The old value is read first, then the slot is overwritten, and the old value is what
        // gets returned.
        return values[index].also { values[index] = value }
    }
}
