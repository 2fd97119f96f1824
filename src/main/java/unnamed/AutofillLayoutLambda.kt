/*
 * Adapts three unrelated callbacks to one four-argument function and picks the behaviour by kind.
 * Kind 0 turns four numbers into a rectangle and asks the autofill manager's platform manager to
 * autofill the node with the argument's semantics id. Kind 1 writes the same kind of bounds into a
 * ViewStructure as a position and a size. Any other kind wraps the argument content in a Box for a
 * shared transition.
 */
package unnamed

import android.view.ViewStructure
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AndroidAutofillManager
import androidx.compose.ui.autofill.AutofillApi26Helper
import androidx.compose.ui.semantics.SemanticsInfo
import androidx.compose.animation.SharedTransitionScope
import kotlin.jvm.internal.Lambda

/**
 * Receiver and argument are cast to a different type for each kind, so a mismatched pairing throws
 * ClassCastException when invoked.
 */
internal class AutofillLayoutLambda(
    private val receiver: Any,
    private val argument: Any,
    private val kind: Int,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (kind) {
            0 -> {
                val left = (arg0 as Number).toInt()
                val top = (arg1 as Number).toInt()
                val right = (arg2 as Number).toInt()
                val bottom = (arg3 as Number).toInt()
                val autofillManager = receiver as AndroidAutofillManager
                // The manager's one shared rectangle is overwritten on every call instead of
                // allocating a new one.
                autofillManager.reusableRect.set(left, top, right, bottom)
                autofillManager.platformAutofillManager.requestAutofill(
                    autofillManager.view,
                    (argument as SemanticsInfo).semanticsId,
                    autofillManager.reusableRect,
                )
            }
            1 -> {
                val left = (arg0 as Number).toInt()
                val top = (arg1 as Number).toInt()
                val right = (arg2 as Number).toInt()
                val bottom = (arg3 as Number).toInt()
                val helper = receiver as AutofillApi26Helper
                val resources = argument as ViewStructure
                // Width and height come from the edges, with zero scroll offsets; bounds (10, 20,
                // 110, 70) give width 100 and height 50.
                helper.setDimens(resources, left, top, 0, 0, right - left, bottom - top)
            }
            else -> {
                // Arguments are the shared transition scope, the modifier, the composer and the change flags.
                val sharedTransitionContent: @Composable SharedTransitionScope.(Modifier) -> Unit = { updatedModifier ->
                    val sharedTransition = this
                    Box(
                        modifier = (receiver as Modifier).then(updatedModifier),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        @Suppress("UNCHECKED_CAST")
                        val content = argument as @Composable SharedTransitionScope.() -> Unit
                        content(sharedTransition)
                    }
                }
                // The four untyped arguments are forwarded unchanged, so their order must match
                // what the composable lambda takes.
                @Suppress("UNCHECKED_CAST")
                (sharedTransitionContent as (Any?, Any?, Any?, Any?) -> Any?).invoke(arg0, arg1, arg2, arg3)
            }
        }
        // Every kind returns Unit, and the autofill request's result is dropped.
        return Unit
    }
}
