/*
 * Suspends on getUserProfileData with a null argument and returns its untyped result.
 */
package unnamed

import com.velvino.core.io.DataRepository

internal suspend fun fetchUserProfile(repository: DataRepository): Any? {
    return repository.getUserProfileData(null)
}
