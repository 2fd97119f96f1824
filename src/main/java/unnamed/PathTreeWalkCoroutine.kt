/*
 * Walks a directory tree depth-first and yields each path lazily into a sequence. An explicit
 * stack of entries replaces recursion, and each entry keeps its own child iterator. A directory is
 * yielded before its contents. A non-directory start path yields at most itself, and the walk ends
 * there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.nio.file.FileSystemLoopException
import java.nio.file.Files
import java.nio.file.Path
import kotlin.io.path.PathTreeWalk
import kotlin.io.path.createsCycle
import kotlin.io.path.keyOf
import kotlin.sequences.SequenceScope

@Suppress("FunctionName")
suspend fun SequenceScope<Path>.PathTreeWalkCoroutine(
    walk: PathTreeWalk
) {
    val stack = ArrayDeque<WalkEntry>()
    val directoryChildLister = i33(
        walk.followLinks
    )

    val startEntry = WalkEntry(
        path = walk.start,
        key = walk.start.keyOf(
            linkOptions = walk.linkOptions
        ),
        parent = null
    )
    if (startEntry.parent != null)
        xr8.checkFileName(startEntry.path)

    if (!Files.isDirectory(startEntry.path, *walk.linkOptions)) {
        // Existence is checked with the no-follow options, not walk.linkOptions, so the link
        // option passed decides whether a path is yielded.
        if (Files.exists(startEntry.path, LinkOptionsHelper.noFollow()))
            yield(startEntry.path)
        return
    }

    // createsCycle throws FileSystemLoopException for a directory that loops back, which ends the
    // whole sequence.
    if (startEntry.createsCycle())
        throw FileSystemLoopException(startEntry.path.toString())
    if (walk.includeDirectories)
        yield(startEntry.path)

    if (Files.isDirectory(startEntry.path, *walk.linkOptions)) {
        startEntry.setChildren(
            iterator = directoryChildLister.a(startEntry).iterator()
        )
        stack.addLast(startEntry)
    }

    while (stack.isNotEmpty()) {
        // last() only peeks at the top entry. A parent stays on the stack until every child from
        // its iterator has been handled.
        val lastEntry = stack.last()
        val iterator = lastEntry.children()

        if (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.parent != null)
                xr8.checkFileName(entry.path)

            // A child directory is pushed on top, so its contents are walked before its remaining
            // siblings.
            if (Files.isDirectory(entry.path, *walk.linkOptions)) {
                if (entry.createsCycle())
                    throw FileSystemLoopException(entry.path.toString())
                if (walk.includeDirectories)
                    yield(entry.path)

                if (Files.isDirectory(entry.path, *walk.linkOptions)) {
                    entry.setChildren(
                        iterator = directoryChildLister.a(entry).iterator()
                    )
                    stack.addLast(entry)
                }
            } else {
                if (Files.exists(entry.path, LinkOptionsHelper.noFollow()))
                    yield(entry.path)
            }
        } else {
            // Popping an exhausted entry lets the loop resume the parent's iterator at its next
            // child.
            stack.removeLast()
        }
    }
}
