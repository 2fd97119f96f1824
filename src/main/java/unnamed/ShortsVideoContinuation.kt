package unnamed

import com.velvino.core.io.DataRepository

// Re-enters the repository's shorts video fetch
class ShortsVideoContinuation(private val repository: DataRepository) {
    suspend operator fun invoke(): Any? {
        // Always passes null and two zeros as fixed arguments.
        return repository.getShortsVideoData(null, 0, 0)
    }
}
