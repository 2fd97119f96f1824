/*
 * Focus enter/exit callback that does nothing with the scope it receives.
 */
package unnamed

import androidx.compose.ui.focus.FocusEnterExitScope

object FocusScopeNoOp : Function1<FocusEnterExitScope, Unit> {
    override fun invoke(scope: FocusEnterExitScope) {}
}
