/*
 * A FileSystemException subclass that passes its file, other file and reason straight through.
 */
package unnamed

import java.io.File
import kotlin.io.FileSystemException

class FileSystemErrorWithMarker(file: File, otherFile: File? = null, reason: String? = null) : FileSystemException(file, otherFile, reason)
