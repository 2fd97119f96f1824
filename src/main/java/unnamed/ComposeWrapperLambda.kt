/*
 * Holds three untyped arguments and a mode, and when Content is composed casts them to what one of
 * four Compose functions needs and calls it. Mode 0 shows a Dialog, 1 an AndroidView, 2 a
 * MultiMeasureLayout, and any other mode a SubcomposeLayout. The casts are unchecked, so a mode
 * paired with arguments of the wrong types fails only once Content runs.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

class ComposeWrapperLambda(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val mode: Int
) {

    /**
     * Builds the MultiMeasureLayout case by storing the measure policy in arg2 and the content in
     * arg3 with mode 2, which is the slot order Content reads back.
     */
    constructor(
        modifier: Modifier,
        content: @Composable () -> Unit,
        measurePolicy: MeasurePolicy
    ) : this(modifier, measurePolicy, content, 2)

    @Composable
    fun Content() {
        when (mode) {
            0 -> Dialog(
                onDismissRequest = arg1 as () -> Unit,
                properties = arg2 as DialogProperties,
                content = arg3 as @Composable () -> Unit
            )
            1 -> AndroidView(
                factory = arg1 as (Context) -> View,
                modifier = arg2 as Modifier,
                update = arg3 as (View) -> Unit
            )
            // Unlike the other branches, arg3 is the content and arg2 the policy here, matching
            // the secondary constructor.
            2 -> MultiMeasureLayout(
                modifier = arg1 as Modifier,
                content = arg3 as @Composable () -> Unit,
                measurePolicy = arg2 as MeasurePolicy
            )
            else -> SubcomposeLayout(
                state = arg1 as SubcomposeLayoutState,
                modifier = arg2 as Modifier,
                measurePolicy = arg3 as SubcomposeMeasureScope.(Constraints) -> MeasureResult
            )
        }
    }
}
