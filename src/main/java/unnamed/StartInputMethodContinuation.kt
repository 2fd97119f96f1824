/*
 * Suspends inside the text input session scope while startInputMethod runs with the given request.
 */
package unnamed

import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSessionScope

internal suspend fun startInputMethodContinuation(
    interceptor: PlatformTextInputSessionScope,
    request: PlatformTextInputMethodRequest,
) {
    interceptor.startInputMethod(request)
}
