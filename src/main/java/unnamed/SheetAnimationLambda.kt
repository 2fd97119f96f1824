package unnamed

import androidx.compose.material.BottomSheetState
import kotlinx.coroutines.CoroutineScope

/** Expands the sheet when [kind] is 0, otherwise collapses it. */
class SheetAnimationLambda(
    val sheetState: BottomSheetState,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0 collapses the sheet. Both calls suspend while the sheet animates.
        if (kind == 0) {
            sheetState.expand()
        } else {
            sheetState.collapse()
        }
    }
}
