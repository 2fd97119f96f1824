/*
 * Maps an integer action code to a SheetState move and, where allowed, starts that move's
 * animation in the given scope. Codes 0, 2, 3 and any other value first ask confirmValueChange and
 * skip the move if it refuses. Code 1 launches partialExpand for every current value without
 * asking.
 */
package unnamed

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Moves [sheetState] to another value; [action] selects which move runs.
 */
private class BottomSheetSwipeAction(
    val sheetState: SheetState,
    val scope: CoroutineScope,
    val action: Int
): () -> Any {
    override fun invoke(): Any {
        // The result differs by branch: 0 gives true even when the change is refused, 1 gives
        // Unit, and 2, 3 and the else branch give whether confirmValueChange accepted the target.
        val x: Any = when(action) {
            0 -> {
                if (sheetState.confirmValueChange(SheetValue.PartiallyExpanded)) {
                    // launch returns at once, so no result from this method reflects whether the
                    // animation finished.
                    scope.launch {
                        sheetState.partialExpand()
                    }
                }
                true
            }

            1 -> {
                when (sheetState.currentValue) {
                    SheetValue.Expanded -> {
                        scope.launch { sheetState.partialExpand() }
                    }

                    SheetValue.PartiallyExpanded -> {
                        scope.launch {

                            sheetState.partialExpand()
                        }
                    }

                    SheetValue.Hidden -> {
                        scope.launch { sheetState.partialExpand() }
                    }
                }
                Unit
            }

            2 -> {
                if (sheetState.confirmValueChange(SheetValue.Expanded)) {
                    scope.launch {
                        sheetState.expand()
                    }
                    true
                } else {
                    false
                }
            }

            3 -> {
                val wasValueChangesDone = sheetState.confirmValueChange(SheetValue.PartiallyExpanded)
                if (wasValueChangesDone) scope.launch {

                    sheetState.partialExpand()
                }
                wasValueChangesDone
            }

            else -> {
                // Any code outside 0 to 3, such as 4 or -1, asks to hide the sheet.
                val wasValueChangesDone = sheetState.confirmValueChange(SheetValue.Hidden)
                if (wasValueChangesDone) scope.launch {

                    sheetState.hide()
                }
                wasValueChangesDone
            }
        }
        return x
    }
}
