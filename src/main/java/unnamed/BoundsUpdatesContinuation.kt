/*
 * Suspends in the manager's internal bounds-updates event loop, which the file-level suppression
 * makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager

internal suspend fun boundsUpdatesContinuation(manager: AndroidContentCaptureManager): Any? {
    return manager.boundsUpdatesEventLoop()
}
