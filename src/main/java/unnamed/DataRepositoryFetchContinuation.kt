/*
 * Returns whatever the repository's fetchRadioListData yields when called with null.
 */
package unnamed

import com.velvino.core.io.DataRepository

public class DataRepositoryFetchContinuation (private val repository: DataRepository) {
    suspend fun run(): Any? {
        return this.repository.fetchRadioListData(null)
    }
}
