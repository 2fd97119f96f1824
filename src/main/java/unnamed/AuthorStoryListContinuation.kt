package unnamed

import com.velvino.core.io.DataRepository

// Re-enters the repository's author story list fetch
class AuthorStoryListContinuation(private val repository: DataRepository) {
    /**
     * Always passes null as the only argument, whatever state the caller holds.
     */
    suspend operator fun invoke(): Any? {
        return repository.fetchAuthorStoryList(null)
    }
}
