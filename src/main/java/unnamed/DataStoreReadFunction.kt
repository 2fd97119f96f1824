@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.ReadException

/**
 * Suspend function for DataStoreImpl.
 * kind 0: reads the data or handles corruption; on failure returns a ReadException carrying
 * the version (fetched from the coordinator when the flag is set). Returns the state paired with the flag.
 * Other kinds: reads the data from file or default and wraps it in Data with its hash code and version.
 */
internal class DataStoreReadFunction(
    private val impl: DataStoreImpl<Any?>,
    private val value2: Int,
    private val kind: Int
) : suspend (Boolean) -> Any {
    override suspend fun invoke(value: Boolean): Any {
        // The version defaults to value2. When the flag is set, it comes from the coordinator
        // after the file read, and null data hashes to 0.
        if (kind != 0) {
            var readFromFile = value2
            val file = impl.readDataFromFileOrDefault()
            if (value) {
                val coordinator = impl.coordinator
                readFromFile = coordinator.getVersion()
            }
            return Data(file, file?.hashCode() ?: 0, readFromFile)
        }

        var readFromFile = value2
        var readData: Any? = null
        // Any failure is returned as a ReadException instead of being thrown. The version is taken
        // from the coordinator only when the flag is set.
        readData = try {
            impl.readDataOrHandleCorruption(value)
        } catch (th: Throwable) {
            if (value) {
                val coordinator = impl.coordinator
                readFromFile = coordinator.getVersion()
            }
            ReadException<Any?>(th, readFromFile)
        }
        // Either the data or the ReadException is returned, paired with the incoming flag.
        return Pair(readData, value)
    }
}
