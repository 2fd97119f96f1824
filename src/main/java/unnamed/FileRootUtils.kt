@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.File
import kotlin.io.FilePathComponents

/**
 * Returns the length of root path for given [filePath] if it is rooted path, 0 otherwise (this
 * path is relative to current directory).
 */
fun getRootLength(filePath: String): Int {
    val separator = File.separatorChar

    // The separator is platform dependent. Only the first separator decides which root form
    // applies.
    val slash = filePath.indexOf(separator, 0)
    if (slash == 0) {
        if (filePath.length > 1 && filePath[1] == separator) {
            // UNC: root is the part up to and including the fourth slash (or the whole string)
            // i.e. root of \\server\path\to\file is \\server\path\
            val nextSlash = filePath.indexOf(separator, 2)
            // With '/' as the separator, "//server/share/x" yields 15 (root "//server/share/").
            // "//server/share" yields 14. "//server" falls through to 1.
            if (nextSlash >= 0) {
                val index = filePath.indexOf(separator, nextSlash + 1)
                return if (index >= 0) index + 1 else filePath.length
            }
        }
        // Rooted path relative to current disk
        return 1
    }
    // Only the character just before the first separator is checked. "C:/x" yields 3, and so does
    // "b:/x", while "ab:/x" yields 4.
    if (slash > 0 && filePath[slash - 1] == ':') {
        // Rooted path
        return slash + 1
    }
    // A bare drive such as "C:" has no separator, so the whole string is the root (length 2).
    if (slash == -1 && filePath.endsWith(':')) {
        // Rooted path
        return filePath.length
    }
    // Relative path
    return 0
}

/**
 * Return the (possibly empty) prefix that makes given file's path rooted (this path is not
 * necessary considered absolute if it doesn't end with a slash).
 */
fun getRoot(file: File): File =
    File(getRootName(file))

/**
 * Returns a (possibly empty) String representing a root path for given [file].
 */
fun getRootName(file: File): String =
    file.path.substring(0, getRootLength(file.path))

/**
 * Checks if this file's path is rooted.
 */
val File.isRooted: Boolean
    get() = getRootLength(path) > 0

/**
 * Returns a relative path from the `beginIndex`-th path component
 * (inclusive) to the `endIndex`-th path component (exclusive) in this abstract path.
 * This resulting path would never include a root (and hence it is never considered absolute).
 */
internal fun File.subPath ( beginIndex:  Int , endIndex:  Int ):  File
        = toComponents().subPath(beginIndex, endIndex)

/**
 * Decomposes a file into its root and the path components that follow the root.
 *
 * [FilePathComponents.root] corresponds to the root of the given file, if any, and
 * [FilePathComponents.segments] holds the components of the path after the root,
 * empty when nothing follows the root.
 *
 * The following invariant holds:
 *  - `root.path + segments.joinToString(separator) == this.path`
 */
internal fun File.toComponents(): FilePathComponents {
    val rootLength = getRootLength(path)
    val rootName = path.substring(0, rootLength)
    val subPathString = path.substring(rootLength)
    // An empty remainder gives no segments rather than one empty segment.
    val subPath = if (subPathString.isEmpty()) {
        emptyList()
    } else {
        // "/a/b" splits into root "/" and segments a, b. A trailing separator, as in "a/", adds a
        // final empty segment.
        subPathString.split(File.separatorChar).map { node ->
            File(node)
        }
    }

    return FilePathComponents(File(rootName), subPath)
}
