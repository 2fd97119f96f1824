/*
 * Iterates a LongArray as ULong values by reinterpreting each bit pattern, so -1L yields
 * ULong.MAX_VALUE.
 */
package unnamed

class ULongArrayIterator(private val array: LongArray) : Iterator<ULong> {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): ULong {
        // Reads the index once so the bounds check and the increment use the same value.
        val localIndex = index
        val localArray = array
        return if (localIndex < localArray.size) {
            index = localIndex + 1
            localArray[localIndex].toULong()
        } else com.facebook.appevents.b.g(localIndex.toString()) as Nothing
    }
}
