/*
 * Fetches the config from the repository, passing false, and returns the result.
 */
package unnamed

import com.ralnodor.ndtvauto.auto.data.config.ConfigRepositoryImpl

class ConfigLoadContinuation(
  private val repository: ConfigRepositoryImpl,
) {
  suspend fun invokeSuspend(): Any? {
    return repository.getConfig(false)
  }
}
