/*
 * Iterates a ShortArray as UShort values by reinterpreting bits, so -1 yields 65535.
 */
package unnamed

import com.facebook.appevents.b

internal class ShortArrayIterator(private val array: ShortArray) : Iterator<UShort> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): UShort {
        if (index < array.size) {
            return array[index++].toUShort()
        }
        // Past the end, the message is the index, which equals size.
        throw NoSuchElementException(index.toString()).also {
            b.g(index.toString())
        }
    }
}
