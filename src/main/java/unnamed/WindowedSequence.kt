/*
 * Yields windows of size elements from an iterator, with step elements between window starts, as a
 * sequence builder body. When step is at least size, windows don't overlap: one list is filled,
 * and the elements between windows are skipped. Otherwise a deque slides forward. With
 * reuseBuffer, one buffer is handed out each time, so consumers must copy it. partialWindows also
 * yields shorter trailing windows.
 */
package unnamed

import kotlin.sequences.SequenceScope

suspend fun <T> SequenceScope<List<T>>.WindowedSequence(
    size: Int,
    step: Int,
    iterator: Iterator<T>,
    reuseBuffer: Boolean,
    partialWindows: Boolean
) {
    val buffer = when {
        // Windows don't overlap: fill a list and skip the gap up to the next window
        step >= size -> {
            // Caps the initial capacity at 1024, so a very large size doesn't allocate up front.
            var buffer = ArrayList<T>(size.coerceAtMost(1024))
            var skip = 0
            while (iterator.hasNext()) {
                val element = iterator.next()
                if (skip > 0) {
                    skip -= 1
                    continue
                }
                buffer.add(element)
                if (buffer.size == size) {
                    yield(buffer)
                    // E.g. size 2, step 3 over 1..7 yields [1, 2], skips 3, yields [4, 5], skips
                    // 6, and leaves [7] as a partial window.
                    skip = step - size
                    if (reuseBuffer) buffer.clear() else buffer = ArrayList(size)
                }
            }
            if (buffer.isNotEmpty() && (buffer.size == size || partialWindows))
                yield(buffer)
            return
        }
        // Windows overlap: slide a deque forward by step elements
        else -> ArrayDeque<T>(size.coerceAtMost(1024))
    }

    while (iterator.hasNext()) {
        buffer.addLast(iterator.next())
        if (buffer.size == size) {
            yield(if (reuseBuffer) buffer else ArrayList(buffer))
            repeat(step) { buffer.removeFirst() }
        }
    }
    if (!partialWindows)
        return
    // E.g. size 3, step 1 over 1..5 leaves [4, 5] here, so this yields [4, 5] and the final check
    // yields [5].
    while (buffer.size > step) {
        yield(if (reuseBuffer) buffer else ArrayList(buffer))
        repeat(step) { buffer.removeFirst() }
    }
    if (buffer.isNotEmpty()) {
        yield(buffer)
    }
}
