/*
 * Requests podcast data from the repository with a null first argument and zero counts.
 */
package unnamed

import com.velvino.core.io.DataRepository

class PodcastDataContinuation(
    private val repository: DataRepository
) {

    suspend fun run(): Any? {
        return repository.getPodcastData(null, 0, 0)
    }
}
