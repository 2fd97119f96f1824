package unnamed

/**
 * Returns toAdd when element is null.
 */
object ListConcatenator : Function2<List<*>?, List<*>?, List<*>?> {

    override fun invoke(element: List<*>?, toAdd: List<*>?): List<*>? {
        // If element is null, return toAdd as is
        if (element == null) return toAdd

        // Convert to mutable list and add items from toAdd
        return element.toMutableList().apply {
            // Adds to a copy, leaving element unchanged; throws NullPointerException when toAdd is
            // null.
            addAll(toAdd!!)
        }
    }
}
