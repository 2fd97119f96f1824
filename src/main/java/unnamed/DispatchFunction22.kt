/*
 * Packs five two-argument operations into one Function2, with kind choosing the branch and payload
 * plus flag carrying captured values. Kind 0 folds coroutine context elements against a shared
 * holder, kind 1 draws a label tinted by flag, kinds 2 and 3 find the next character or string
 * match from a start index, and kind 4 returns draggable anchors with the rail state's target
 * value. Callers must pass the argument types each branch casts to, or a ClassCastException
 * follows.
 */
package unnamed

import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CopyableThreadContextElement
import kotlin.coroutines.CoroutineContext

// Shared two-argument function: kind selects the behaviour, payload holds the captured value.
internal class DispatchFunction22(private val payload: Any?, private val flag: Boolean, private val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Fixes kind to 4 and stores the rail state as payload for the anchor branch.
     */
    constructor(flagValue: Boolean, state: ModalWideNavigationRailState) : this(state, flagValue, 4)

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                val tempHolder = payload as Ref.ObjectRef<CoroutineContext>
                val ctx1 = arg1 as CoroutineContext
                val element = arg2 as CoroutineContext.Element
                val mergedContext: CoroutineContext
                if (element !is CopyableThreadContextElement<*>) {
                    mergedContext = ctx1.plus(element)
                } else {
                    // An element with the same key still in the holder is removed from it and
                    // combined with this element through mergeForChild.
                    val original = tempHolder.element[element.key]
                    if (original == null) {
                        // With no counterpart in the holder, flag decides whether the child gets
                        // its own copy or shares the element.
                        val child = if (flag) (element as CopyableThreadContextElement<*>).copyForChild() else element
                        mergedContext = ctx1.plus(child)
                    } else {
                        tempHolder.element = tempHolder.element.minusKey(element.key)
                        mergedContext = ctx1.plus((element as CopyableThreadContextElement<*>).mergeForChild(original))
                    }
                }
                return mergedContext
            }

            1 -> {
                val label = payload as String
                val composer = arg1 as Composer
                val changed = arg2 as Int
                val content: @Composable () -> Unit = {
                    val tint = if (flag) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
                    Text(text = label, color = tint)
                }
                // A composable lambda runs as a function of the caller's composer and change flags
                val render = content as (Composer, Int) -> Unit
                render(composer, changed)
                return Unit
            }

            2 -> {
                var result: Any? = null
                val chars = payload as CharArray
                val sourceText = arg1 as CharSequence
                val startIdx = arg2 as Int
                // Flag is passed as ignoreCase, and a hit always has length 1. Example: chars
                // ['b'], text "abc", start 0 gives Pair(1, 1).
                val found = sourceText.indexOfAny(chars, startIdx, flag)
                if (found >= 0) result = Pair(found, 1)
                return result
            }

            3 -> {
                var result: Any? = null
                val strings = payload as List<String>
                val input = arg1 as CharSequence
                val idx = arg2 as Int
                // The matched index and string become index and length. Example: strings ["cd"],
                // input "abcd", start 0 gives Pair(2, 2); no match gives null.
                val matched = input.findAnyOf(strings, idx, flag)
                if (matched != null) result = Pair(matched.first, matched.second.length)
                return result
            }

            else -> {
                val layoutInfo = arg1 as IntSize
                val density = this.payload as ModalWideNavigationRailState
                val constraints = arg2 as Constraints
                val width = layoutInfo.width.toFloat()
                // With flag true and width 300 the value passed on is -300f, otherwise 0f.
                val remapped = if (flag) -width else 0f
                return Pair(DraggableAnchors(AnchorsBuilderLambda(remapped, 15)), density.targetValue)
            }
        }
    }
}
