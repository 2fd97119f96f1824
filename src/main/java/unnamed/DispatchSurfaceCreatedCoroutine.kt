/*
 * Runs in a coroutine scope to hand a new surface and its size to the owner's surface-created
 * callback, with a receiver built from the owner and this scope.
 */
package unnamed

import android.view.Surface
import androidx.compose.foundation.`BaseAndroidExternalSurfaceState$dispatchSurfaceCreated$1$receiver$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin

internal suspend fun CoroutineScope.dispatchSurfaceCreated(
    owner: ExternalSurfaceState,
    surface: Surface,
    width: Int,
    height: Int
) {
    // Wait for any previous surface job to finish before notifying the callback.
    owner.surfaceJob?.cancelAndJoin()

    val receiver = `BaseAndroidExternalSurfaceState$dispatchSurfaceCreated$1$receiver$1`(owner, this)
    // If no callback is set, nothing is notified.
    owner.surfaceCreatedCallback?.invoke(receiver, surface, width, height)
}
