/*
 * Places the parts of a bottom-sheet scaffold in one placement pass. It reads the sheet's current
 * offset and derives the FAB's x and y from the FAB position and that offset. It then places the
 * snackbar, top bar, content, FAB and sheet in that order. At equal z index a later placement
 * draws over an earlier one, so the sheet is drawn above the rest.
 */
package unnamed

import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.FabPosition
import androidx.compose.material.FabSpacing
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

class BottomSheetPlacer(
    private val offsetProvider: () -> Number,
    private val fabPosition: FabPosition,
    private val measureScope: MeasureScope,
    private val width: Int,
    private val fabWidth: Int,
    private val fabOffset: Dp,
    private val fabSize: Int,
    private val sheetWidth: Int,
    private val sheetState: BottomSheetState,
    private val peekOffset: Int,
    private val expandedY: Int,
    private val snackbarPlaceables: ArrayList<Placeable>,
    private val topBarPlaceables: ArrayList<Placeable>,
    private val contentPlaceables: ArrayList<Placeable>,
    private val fabPlaceables: ArrayList<Placeable>,
    private val sheetPlaceables: ArrayList<Placeable>,
    private val snackbarY: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // offsetProvider is called on every placement pass, so positions follow the sheet offset
        // as it moves without a new measure.
        val sheetOffsetY = FloatRounder.roundToInt(
            offsetProvider.invoke().toFloat()
        )

        // Start sits FabSpacing in from the left edge and Center splits the free width, so width
        // 1080 and fabWidth 168 give 456. Any other position mirrors Start from the right edge.
        val fabPositionX = when {
            fabPosition == FabPosition.Start -> with(measureScope) { FabSpacing.roundToPx() }
            fabPosition == FabPosition.Center -> (width - fabWidth) / 2
            else -> width - fabWidth - with(measureScope) { FabSpacing.roundToPx() }
        }
        val fabOffsetX = with(measureScope) { fabOffset.toPx() }
        // fabOffset is converted to pixels and compared with half the FAB size using integer
        // division, so fabSize 56 gives 28. At or above that value the FAB straddles the sheet's
        // top edge: sheetOffsetY 1200 places it at 1172.
        val fabPlacementY = if (fabOffsetX < fabSize / 2) {
            // offset below half the FAB size: place the FAB fully above the sheet top edge
            sheetOffsetY - fabSize - with(measureScope) { FabSpacing.roundToPx() }
        } else {
            sheetOffsetY - fabSize / 2
        }

        // Centres the sheet horizontally; a sheet wider than width gets a negative x.
        val sheetOffsetX = (width - sheetWidth) / 2

        // Only Collapsed and Expanded give the sheet's y. Any other state calls
        // NoSuchElementThrower.s() and returns, so nothing at all is placed in that pass.
        val sheetOffsetYFinal = when (sheetState.currentValue) {
            BottomSheetValue.Collapsed -> fabPlacementY - peekOffset
            BottomSheetValue.Expanded -> expandedY - peekOffset
            else -> {
                NoSuchElementThrower.s()
                return
            }
        }

        // placeRelative mirrors x in right-to-left layouts, so the FAB and sheet positions flip
        // with layout direction while the zero-x snackbar, top bar and content stay at the start
        // edge.
        snackbarPlaceables.forEach {
            with(placementScope) { it.placeRelative(0, snackbarY, 0f) }
        }

        topBarPlaceables.forEach {
            with(placementScope) { it.placeRelative(0, 0, 0f) }
        }

        contentPlaceables.forEach {
            with(placementScope) { it.placeRelative(0, 0, 0f) }
        }

        fabPlaceables.forEach {
            with(placementScope) {
                it.placeRelative(
                    fabPositionX,
                    fabPlacementY,
                    0f
                )
            }
        }

        sheetPlaceables.forEach {
            with(placementScope) {
                it.placeRelative(
                    sheetOffsetX,
                    sheetOffsetYFinal,
                    0f
                )
            }
        }
    }
}
