/*
 * Resolves the DataStore file named by the delegate inside this context and turns its absolute
 * path into an okio Path each time it is invoked.
 */
package unnamed

import android.content.Context
import androidx.datastore.DataStoreSingletonDelegate
import androidx.datastore.dataStoreFile
import okio.Path
import okio.Path.Companion.toPath

class DataStorePathProvider(
    val context: Context,
    val delegate: DataStoreSingletonDelegate
) : () -> Path {
    override fun invoke(): Path {
        val absolutePath = context.dataStoreFile(delegate.fileName).absolutePath
        return absolutePath.toPath()
    }
}
