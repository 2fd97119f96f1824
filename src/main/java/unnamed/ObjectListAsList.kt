/*
 * Presents a MutableObjectList as a standard MutableList by forwarding each call to it. Nothing is
 * copied or stored here, so a change made through either view shows in both. get, set and removeAt
 * check the index before delegating. Iterators and subList are separate adapters built over this
 * wrapper rather than over objectList.
 */
package unnamed

import androidx.collection.MutableObjectList
import androidx.collection.checkIndex
import androidx.collection.checkSubIndex

private class ObjectListAsList<T> internal constructor(
        private val objectList: MutableObjectList<T>,
    ) : MutableList<T> {
        override val size: Int
            get() = objectList.size

        override fun add(element: T): Boolean = objectList.add(element)

        override fun addAll(elements: Collection<T>): Boolean = objectList.addAll(elements)

        override fun clear() {
            objectList.clear()
        }

        override fun contains(element: T): Boolean = objectList.contains(element)

        override fun containsAll(elements: Collection<T>): Boolean =
            objectList.containsAll(elements)

        override fun get(index: Int): T {
            // The index is checked here before objectList is read, and the result is cast back to
            // T.
            checkIndex(index)
            @Suppress("UNCHECKED_CAST") return objectList[index] as T
        }

        override fun indexOf(element: T): Int = objectList.indexOf(element)

        override fun isEmpty(): Boolean = objectList.isEmpty()

        /**
         * Both iterator forms start at index 0 and wrap this list, so they reach the elements
         * through this class's methods.
         */
        override fun iterator(): MutableIterator<T> = ListIteratorAdapter(this, 0)

        override fun lastIndexOf(element: T): Int = objectList.lastIndexOf(element)

        override fun listIterator(): MutableListIterator<T> = ListIteratorAdapter(this, 0)

        override fun removeAt(index: Int): T {
            checkIndex(index)
            @Suppress("UNCHECKED_CAST") return objectList.removeAt(index) as T
        }

        override fun removeAll(elements: Collection<T>): Boolean = objectList.removeAll(elements)

        override fun retainAll(elements: Collection<T>): Boolean = objectList.retainAll(elements)

        override fun set(index: Int, element: T): T {
            checkIndex(index)
            @Suppress("UNCHECKED_CAST") return objectList.set(index, element) as T
        }

        /**
         * Unlike get, set and removeAt, indexed add and addAll do no check here and leave range
         * checking to MutableObjectList.
         */
        override fun add(index: Int, element: T) {
            objectList.add(index, element)
        }

        override fun listIterator(index: Int): MutableListIterator<T> =
            ListIteratorAdapter(this, index)

        override fun remove(element: T): Boolean = objectList.remove(element)

        override fun addAll(index: Int, elements: Collection<T>): Boolean =
            objectList.addAll(index, elements)

        override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
            // The bounds are checked first, then a view backed by this list is returned, typed
            // through MutableList<Any?> and cast back to MutableList<T>.
            checkSubIndex(fromIndex, toIndex)
            @Suppress("UNCHECKED_CAST")
            return ObjectSubList(fromIndex, toIndex, this as MutableList<Any?>) as MutableList<T>
        }
    }
