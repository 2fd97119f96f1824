/*
 * Lazily walks a directory tree by seeding a stack with the root and collecting each direct child
 * recursively, optionally following symlinks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import okio.FileSystem
import okio.Path
import okio.internal.collectRecursively

internal fun Path.recursiveFileSequence(
    fileSystem: FileSystem,
    followSymlinks: Boolean,
): Sequence<Path> {
    // Nothing is listed until the sequence is iterated, so listing errors appear at that point.
    return sequence {
        val stack = ArrayDeque<Path>()
        stack.addLast(this@recursiveFileSequence)
        for (child in fileSystem.list(this@recursiveFileSequence)) {
            collectRecursively(fileSystem, stack, child, followSymlinks, false)
        }
    }
}
