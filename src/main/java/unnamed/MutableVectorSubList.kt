/*
 * Presents indices start until end of a backing mutable list as a list of its own, turning each
 * view index into a backing index by adding start. Every change made through the view moves end,
 * so size stays end minus start. Changes go straight into the backing list, and subList wraps this
 * view in a further view.
 */
package unnamed

import androidx.compose.runtime.collection.checkIndex
import androidx.compose.runtime.collection.checkSubIndex

class MutableVectorSubList<T>(
    private val start: Int,
    private var end: Int,
    private val list: MutableList<T>
) : MutableList<T> {

    /**
     * Removes only the first match in the range, then shrinks end by one.
     */
    override fun remove(element: T): Boolean {
        for (index in start until end) {
            if (list[index] == element) {
                list.removeAt(index)
                end--
                return true
            }
        }
        return false
    }

    /**
     * Each element of the argument removes at most one match, and the result is true when end
     * moved, meaning something was removed.
     */
    override fun removeAll(elements: Collection<T>): Boolean {
        val fullEnd = end
        elements.forEach { remove(it) }
        return fullEnd != end
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        val fullEnd = end
        // Walking down from the last index keeps each removal from shifting indices not yet
        // visited.
        for (index in (end - 1) downTo start) {
            if (list[index] !in elements) {
                list.removeAt(index)
                end--
            }
        }
        return fullEnd != end
    }

    override fun listIterator(): MutableListIterator<T> = SubListIterator(this, 0)

    override fun listIterator(index: Int): MutableListIterator<T> = SubListIterator(this, index)

    override val size: Int get() = end - start

    override fun contains(element: T): Boolean {
        for (index in start until end) if (list[index] == element) return true
        return false
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        elements.forEach { if (!contains(it)) return false }
        return true
    }

    /**
     * For start 2 and end 5, get(0) reads list[2] and get(2) reads list[4].
     */
    override fun get(index: Int): T {
        checkIndex(index)
        return list[index + start]
    }

    override fun indexOf(element: T): Int {
        // The backing index becomes a view position by subtracting start.
        for (index in start until end) if (list[index] == element) return index - start
        return -1
    }

    override fun isEmpty(): Boolean = end == start

    override fun iterator(): MutableIterator<T> = SubListIterator(this, 0)

    override fun lastIndexOf(element: T): Int {
        for (index in (end - 1) downTo start) if (list[index] == element) return index - start
        return -1
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        checkSubIndex(fromIndex, toIndex)
        // fromIndex and toIndex are view positions, so the nested view indexes into this view
        // rather than into the backing list.
        return MutableVectorSubList(fromIndex, toIndex, this)
    }

    override fun add(index: Int, element: T) {
        list.add(index + start, element)
        end++
    }

    override fun add(element: T): Boolean {
        // Inserts at the current end, then moves end past the new element.
        list.add(end++, element)
        return true
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        list.addAll(index + start, elements)
        val count = elements.size
        end += count
        return count > 0
    }

    override fun addAll(elements: Collection<T>): Boolean {
        list.addAll(end, elements)
        val count = elements.size
        end += count
        return count > 0
    }

    override fun clear() {
        for (index in (end - 1).downTo(start)) list.removeAt(index)
        end = start
    }

    override fun removeAt(index: Int): T {
        checkIndex(index)
        val result = list.removeAt(index + start)
        end--
        return result
    }

    override fun set(index: Int, element: T): T {
        checkIndex(index)
        return list.set(index + start, element)
    }
}
