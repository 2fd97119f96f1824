/*
 * Calls the repository's podcast-detail URL lookup with both arguments null and returns its result
 * unchanged.
 */
package unnamed

import com.velvino.core.io.DataRepository

/**
 * Resumes [DataRepository.getPodcastDetailUrl].
 */
class PodcastDetailUrlContinuation(private val repository: DataRepository) {
    suspend fun invokeSuspend(): Any? = repository.getPodcastDetailUrl(
        null, null
    )

}
