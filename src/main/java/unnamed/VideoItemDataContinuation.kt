/*
 * Suspends on the repository's video item fetch with null and returns the result.
 */
package unnamed

import com.velvino.core.io.DataRepository

suspend fun videoItemDataContinuation(repository: DataRepository): Any? {
    return repository.fetchVideoItemData(null)
}
