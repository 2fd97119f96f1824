/*
 * Blocks every text input method start: the interceptor ignores nextSession and suspends until
 * cancelled.
 */
package unnamed

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSession
import kotlinx.coroutines.awaitCancellation

@OptIn(ExperimentalComposeUiApi::class)
internal object AwaitCancellationInterceptor : PlatformTextInputInterceptor {

  override suspend fun interceptStartInputMethod(
    request: PlatformTextInputMethodRequest,
    nextSession: PlatformTextInputSession
  ): Nothing {
    // Ends only by throwing CancellationException, which is why the return type can be Nothing.
    awaitCancellation()
  }
}
