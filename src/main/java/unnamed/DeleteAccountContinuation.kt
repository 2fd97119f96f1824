/*
 * Suspends while the repository deletes the account, passing null, and returns its result.
 */
package unnamed

import com.velvino.core.io.DataRepository

class DeleteAccountContinuation(
    private val repository: DataRepository
) {
    suspend fun invokeSuspend(): Any? =
        repository.deleteAccount(null)
}
