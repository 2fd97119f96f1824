package unnamed

/**
 * Iterator that yields a single element once; removal is not supported.
 */
class SingleElementIterator(
    private val element: Any?
) : MutableIterator<Any?> {
    private var done = false

    override fun hasNext() = !done

    /**
     * The element is returned exactly once, even if it is null. Later calls go to
     * throwNoSuchElement.
     */
    override fun next(): Any? {
        if (!done) {
            done = true
            return element
        }
        throwNoSuchElement()
        return null
    }

    override fun remove() {
        throw UnsupportedOperationException()
    }
}
