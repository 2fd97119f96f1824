/*
 * Supplies a lazily built log message made of the file manager's tag followed by a fixed text
 * chosen by receiverIndex.
 */
package unnamed

import com.moengage.core.internal.storage.FileManager

class FileManagerMessageLambda(
    private val receiverIndex: Int,
    private val fileManager: FileManager,
) : () -> String {
    /**
     * Indexes outside 0 to 4, including negatives, fall back to the saveImageFile text.
     */
    override fun invoke(): String = when (receiverIndex) {
        0 -> "${fileManager.tag} createBaseFolderIfRequired() : Creating base folder"
        1 -> "${fileManager.tag} createBaseFolderIfRequired() : Folder exists"
        2 -> "${fileManager.tag} doesDirectoryExists() : "
        3 -> "${fileManager.tag} saveFile() : "
        4 -> "${fileManager.tag} saveImageFile() : "
        else -> "${fileManager.tag} saveImageFile() : "
    }
}
