/*
 * Runs the browse-root use case with false and returns its result.
 */
package unnamed

import com.ralnodor.ndtvauto.auto.domain.usecase.GetBrowseRootUseCase

class BrowseRootContinuation(
  private val useCase: GetBrowseRootUseCase,
) {
  suspend fun invokeSuspend(): Any? {
    return useCase.invoke(false)
  }
}
