/*
 * Runs one of four actions on a Material 3 SheetState. Suspending sheet moves are launched in
 * scope, so invoke returns before any animation ends. Mode 0 moves the sheet up one state or calls
 * callback when it is already expanded. Modes 1 and 2 act the same: they hide the sheet if Hidden
 * is allowed and call callback once it is out of view. Any other mode steps an expanded sheet down
 * to partial or hides it.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sheet actions; [mode] selects which one runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetActionHandler(
    private val sheetState: SheetState,
    private val scope: CoroutineScope,
    private val callback: () -> Unit,
    private val mode: Int,
) : Function0<Unit> {

    /**
     * This shorter constructor takes callback before scope and always selects mode 0.
     */
    constructor(sheetState: SheetState, callback: () -> Unit, scope: CoroutineScope) :
        this(sheetState, scope, callback, 0)

    override fun invoke() {
        when (mode) {
            0 -> {
                // PartiallyExpanded expands, Expanded calls callback directly with no animation,
                // and any other state (Hidden) shows the sheet.
                when (sheetState.currentValue) {
                    SheetValue.PartiallyExpanded -> {
                        scope.launch {
                            sheetState.expand()
                        }
                    }
                    SheetValue.Expanded -> {
                        callback.invoke()
                    }
                    else -> {
                        scope.launch {
                            sheetState.show()
                        }
                    }
                }
            }
            1 -> {
                // confirmValueChange is asked first, so a refusal of Hidden leaves both the sheet
                // and callback untouched.
                if (sheetState.confirmValueChange.invoke(SheetValue.Hidden)) {
                    scope
                        .launch {
                            sheetState.hide()
                        }.invokeOnCompletion {
                            // invokeOnCompletion also fires when the hide job is cancelled.
                            // callback runs only if the sheet ended invisible, so an interrupted
                            // hide that leaves it showing skips it.
                            if (!sheetState.isVisible) callback.invoke()
                        }
                }
            }
            2 -> {
                if (sheetState.confirmValueChange.invoke(SheetValue.Hidden)) {
                    scope
                        .launch {
                            sheetState.hide()
                        }.invokeOnCompletion {
                            if (!sheetState.isVisible) callback.invoke()
                        }
                }
            }
            else -> {
                // Only an expanded sheet that has a partial state steps down to it. A partially
                // expanded sheet, or one without that state, is hidden instead, with
                // CompletionCallback(8, callback) attached to run when the hide job ends.
                if (sheetState.currentValue == SheetValue.Expanded && sheetState.hasPartiallyExpandedState) {
                    scope.launch {
                        sheetState.partialExpand()
                    }
                } else {
                    scope
                        .launch {
                            sheetState.hide()
                        }.invokeOnCompletion(CompletionCallback(8, callback))
                }
            }
        }
    }
}
