/*
 * Operators that return new sets and leave the receiver unchanged: plus appends the added elements
 * after the receiver's own in a LinkedHashSet, and minus drops matching ones. Result capacity for
 * additions is presized through mapCapacity from the expected final size.
 */
package unnamed

public operator fun <T> Set<T>.minus(elements: Iterable<T>): Set<T> {
    val other = elements.convertToListIfNotCollection()
    // With nothing to remove, the receiver is simply copied through toSet.
    if (other.isEmpty())
        return toSet()
    // When the removal source is already a Set, its membership check is used directly while
    // filtering.
    if (other is Set) return this.filterNotTo(LinkedHashSet<T>()) { it in other }
    val result = LinkedHashSet<T>(this)
    result.removeAll(other)
    return result
}

public operator fun <T> Set<T>.plus(elements: Iterable<T>): Set<T> {
    // The capacity covers both sizes when the added size is known, else twice the receiver's size.
    // For example, 3 elements plus a 5-element list gives mapCapacity(8).
    val result = LinkedHashSet<T>(mapCapacity((collectionSizeOrNull(elements)?.plus(size)) ?: (size * 2)))
    result.addAll(this)
    result.addAll(elements)
    return result
}

public operator fun <T> Set<T>.plus(elements: Array<out T>): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size + elements.size))
    result.addAll(this)
    result.addAll(elements)
    return result
}

public operator fun <T> Set<T>.plus(element: T): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size + 1))
    result.addAll(this)
    result.add(element)
    return result
}

public operator fun <T> Set<T>.plus(elements: Sequence<T>): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size * 2))
    result.addAll(this)
    result.addAll(elements)
    return result
}

public operator fun <T> Set<T>.minus(elements: Array<out T>): Set<T> =
    LinkedHashSet<T>(this).apply { removeAll(elements) }

public operator fun <T> Set<T>.minus(element: T): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size))
    var removed = false
    // Only the first equal element is skipped. In a set at most one element can match.
    return this.filterTo(result) { if (!removed && it == element) { removed = true; false } else true }
}

public operator fun <T> Set<T>.minus(elements: Sequence<T>): Set<T> =
    LinkedHashSet<T>(this).apply { removeAll(elements) }
