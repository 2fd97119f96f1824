/*
 * Serves as the one-argument callback of a Compose dialog, with mode choosing between showing the
 * dialog and handling a back press.
 */
package unnamed

import androidx.compose.ui.window.`AndroidDialog_androidKt$Dialog$1$1$invoke$$inlined$onDispose$1`
import kotlin.jvm.internal.Lambda

// Mode 0 shows the dialog inside a DisposableEffect, other modes handle a back press
internal class DialogEffectLambda internal constructor(private val dialogState: DialogController, private val mode: Int) : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(it: Any): Any {
        when (mode) {
            0 -> {
                dialogState.show()
                // The returned object is the DisposableEffect result, built from the same
                // controller that was just shown.
                return (`AndroidDialog_androidKt$Dialog$1$1$invoke$$inlined$onDispose$1`(dialogState))
            }
            else -> { 
                // A back press asks for dismissal only when the dialog properties allow it, and
                // returns Unit either way.
                if (DialogController.getProperties(dialogState).dismissOnBackPress) {
                    DialogController.getOnDismissRequest(dialogState).invoke()
                }
                return Unit
            }
        }
    }
}
