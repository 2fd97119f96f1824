/*
 * Walks and edits a backing list through a cursor stored as the previous index. nextIndex() is
 * always previousIndex + 1, and next() or previous() moves the cursor by one.
 */
package unnamed

class ListIteratorAdapter(private val list: MutableList<Any?>, index: Int) :
    MutableListIterator<Any?> {
  private var previousIndex = index - 1

  /** Index of the element last returned by next() or previous(). */
  private var lastIndex = -1

  override fun add(element: Any?) {
    list.add(++previousIndex, element)
  }

  override fun hasNext(): Boolean = previousIndex < list.size - 1

  override fun hasPrevious(): Boolean = previousIndex >= 0

  override fun next(): Any? = list[++previousIndex].also { lastIndex = previousIndex }

  override fun nextIndex(): Int = previousIndex + 1

  override fun previous(): Any? = list[previousIndex].also { lastIndex = previousIndex-- }

  override fun previousIndex(): Int = previousIndex

  override fun remove(): Unit {
    list.removeAt(lastIndex)
    // Removing at or before the cursor shifts later items left, so the cursor steps back. For
    // example, after next() returns index 2, remove() leaves previousIndex at 1 and the following
    // next() reads the element formerly at 3.
    if (lastIndex <= previousIndex) previousIndex--
  }

  override fun set(element: Any?) {
    list[lastIndex] = element
  }
}
