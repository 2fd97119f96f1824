/*
 * Routes one Function1 entry point to one of many unrelated behaviours chosen by the kind fixed at
 * construction, and each branch casts the argument and the delegate to the types it expects. Some
 * branches build anchored-drag, dismiss, drawer or swipe-to-dismiss state holders with the
 * delegate as their confirmation callback. Others convert the argument, forward it to the delegate
 * and return Unit, and a few reshape the delegate's result. A kind paired with the wrong argument
 * or delegate type fails with a ClassCastException at call time, and branches using delegate!!
 * throw when the delegate is null.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.SliderRange
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.sqlite.SQLiteStatement
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.pipeline.evaluation.EvaluateResult
import com.google.firebase.firestore.pipeline.evaluation.EvaluateResultError
import com.velvino.core.config.model.NewsItems
import kotlin.time.Duration
import kotlinx.coroutines.toDelayMillis

class DispatchingFunction1(
    val kind: Int,
    val delegate: Function1<Any?, Any?>?,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 20, negative values included, falls through to the
        // swipe-to-dismiss branch.
        return when (kind) {
            0 -> AnchoredDraggableState(p1, delegate as (Any?) -> Boolean)

            1 -> {
                delegate!!(p1 as NewsItems)
                Unit
            }

            2 -> DismissState(p1 as DismissValue, delegate as (DismissValue) -> Boolean)

            3 -> DrawerState(p1 as DrawerValue, delegate as (DrawerValue) -> Boolean)

            4 -> androidx.compose.material.DrawerState(
                p1 as androidx.compose.material.DrawerValue,
                delegate as (androidx.compose.material.DrawerValue) -> Boolean,
            )

            5 -> {
                val error = p1 as Throwable
                // The copy is kept only when it preserves the original message
                runCatching {
                    val copy = delegate!!(error) as Throwable
                    // Example: for IOException("x"), a copy whose message is "x" or
                    // "java.io.IOException: x" is returned; any other message, or an exception
                    // from the delegate or the cast, gives null.
                    if (error.message != copy.message && copy.message != error.toString()) null else copy
                }.getOrNull()
            }

            6 -> (delegate!!(p1) as Duration).toDelayMillis()

            7 -> {
                val node = p1 as TraversableNode
                // Nodes that are not a GestureTraversableNode go to CheckHelper.fail, and the
                // branch then yields null.
                if (node is GestureTraversableNode) {
                    delegate!!(node.gestureTarget()) as Boolean
                } else {
                    CheckHelper.fail("Node is not a GestureNode instance")
                    null
                }
            }

            8 -> {
                val value = (delegate!!(p1 as MutableDocument) as EvaluateResult).value
                // A missing value gives EvaluateResultError; otherwise the result is true when the
                // value is not null-valued. Kind 9 is the same test inverted, so both report a
                // missing value as an error rather than false.
                if (value == null) EvaluateResultError else EvaluateResult.boolean(!value.hasNullValue())
            }

            9 -> {
                val value = (delegate!!(p1 as MutableDocument) as EvaluateResult).value
                if (value == null) EvaluateResultError else EvaluateResult.boolean(value.hasNullValue())
            }

            10 -> {
                // Flat list of alternating keys and values
                val list = p1 as List<*>
                val map = LinkedHashMap<String, Any?>()
                // Example: ["a", 1, "b", 2] becomes {a=1, b=2} in list order. A repeated key keeps
                // its last value, a non-String key throws, and an odd-length list never reaches
                // the delegate.
                if (list.size % 2 == 0) {
                    for (i in 0 until list.size step 2) {
                        map[list[i] as String] = list[i + 1]
                    }
                    delegate!!(map)
                } else {
                    CheckHelper.fail("non-zero remainder")
                    null
                }
            }

            11 -> {
                val scope = p1 as AnimatedContentTransitionScope<NavBackStackEntry>
                val destination = scope.targetState.destination as ComposeNavigator.Destination
                // The nearest destination in the hierarchy that yields a size transform wins
                val transform = destination.hierarchy.firstNotNullOfOrNull {
                    when (it) {
                        is ComposeNavigator.Destination -> it.sizeTransform?.invoke(scope)
                        is ComposeNavGraphNavigator.ComposeNavGraph -> it.sizeTransform?.invoke(scope)
                        else -> null
                    }
                }
                // With no transform anywhere in the hierarchy, the delegate supplies the fallback,
                // and a null delegate yields null.
                transform ?: delegate?.invoke(scope) as SizeTransform?
            }

            12 -> {
                val info = p1 as InspectorInfo
                // Kinds 12 and 13 differ only in the inspector name; both record the delegate
                // itself, not its result, under the offset property.
                info.name = "offset"
                info.properties["offset"] = delegate
                Unit
            }

            13 -> {
                val info = p1 as InspectorInfo
                info.name = "absoluteOffset"
                info.properties["offset"] = delegate
                Unit
            }

            14 -> {
                delegate!!(SQLiteStatementWrapper(p1 as SQLiteStatement))
                Unit
            }

            15 -> {
                // Kinds 15 and 16 are identical: the delegate receives true only while focused and
                // is not called at all when focus is absent.
                if ((p1 as FocusState).isFocused) {
                    delegate!!(true)
                }
                Unit
            }

            16 -> {
                if ((p1 as FocusState).isFocused) {
                    delegate!!(true)
                }
                Unit
            }

            17 -> {
                delegate!!(p1)
                // Returns the argument itself and discards whatever the delegate returned.
                p1
            }

            18 -> {
                val range = p1 as SliderRange
                delegate!!(range.start..range.endInclusive)
                Unit
            }

            19 -> SnapshotKt.a(delegate, p1 as SnapshotIdSet)

            20 -> delegate!!(p1 as Long)

            else -> SwipeToDismissBoxState(
                p1 as SwipeToDismissBoxValue,
                delegate as (SwipeToDismissBoxValue) -> Boolean,
            )
        }
    }
}
