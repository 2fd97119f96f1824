/*
 * A suspend lambda that hides the software keyboard when the search bar's target value is
 * Collapsed. Both mode values run identical bodies; create passes mode on, so a copy keeps the
 * same variant. invoke builds a fresh instance through create and runs it at once, and it returns
 * Unit directly because nothing in the body suspends.
 */
package unnamed

import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SearchBarValue
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class SearchBarStateEffect(
  val searchBarState: SearchBarState,
  val keyboardController: SoftwareKeyboardController?,
  completion: Continuation<Any?>?,
  val mode: Int
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

  /**
   * Ignores value and makes a new instance with the same fields and mode, bound to the given
   * completion.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (mode) {
    0 -> SearchBarStateEffect(searchBarState, keyboardController, completion as Continuation<Any?>?, 0)
    else -> SearchBarStateEffect(searchBarState, keyboardController, completion as Continuation<Any?>?, 1)
  }

  override fun invoke(o: Any?, o1: Any?): Any? {
    val scope = o as CoroutineScope
    val continuation = o1 as Continuation<*>
    return when (mode) {
      0 -> (create(scope, continuation) as SearchBarStateEffect).invokeSuspend(Result.success(Unit))
      else -> (create(scope, continuation) as SearchBarStateEffect).invokeSuspend(Result.success(Unit))
    }
  }

  // Hides the software keyboard once the search bar is collapsing
  override fun invokeSuspend(o: Result<Any?>): Any? {
    return when (mode) {
      0 -> {
        // getOrThrow rethrows a failure passed in on resume before any keyboard work is done.
        o.getOrThrow()
        // Checks targetValue, the value the bar is heading to, rather than the one it shows now. A
        // null controller means nothing is hidden.
        if (searchBarState.targetValue === SearchBarValue.Collapsed) {
          val softwareKeyboardController = keyboardController
          if (softwareKeyboardController != null) {
            softwareKeyboardController.hide()
          }
        }
        Unit
      }
      else -> {
        o.getOrThrow()
        if (searchBarState.targetValue === SearchBarValue.Collapsed) {
          val softwareKeyboardController2 = keyboardController
          if (softwareKeyboardController2 != null) {
            softwareKeyboardController2.hide()
          }
        }
        Unit
      }
    }
  }
}
