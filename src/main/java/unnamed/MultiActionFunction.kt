/*
 * Bundles several unrelated one-argument callbacks into one class, where kind picks the branch
 * that runs. Each branch casts the stored firstArg, intArg and secondArg, plus the call argument,
 * to the types it needs. A mismatched kind and arguments therefore fails with a
 * ClassCastException. Branches either do the work inline (database insert, placement, IME text
 * commit, prefetch sizing, substring callback, style lookup) or forward to a static helper and
 * return its result. Branches that only cause side effects return Unit.
 */
package unnamed

import android.content.ContentValues
import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.ScrollNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListPrefetchResultScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.imeReplace
import androidx.compose.runtime.Composition
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.sqlite.db.SupportSQLiteDatabase
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.adapters.MultiTabsLiveTvHolder
import kotlin.jvm.internal.Ref

// kind selects which of the bundled callbacks this instance runs
class MultiActionFunction(val firstArg: Any?, val intArg: Int, val secondArg: Any?, val kind: Int) :
    (Any?) -> Any? {

    /**
     * The secondary constructors only reorder parameters so intArg can appear in different
     * positions. Every instance ends up with the same four fields.
     */
    constructor(intArg: Int, firstArg: Any?, secondArg: Any?, kind: Int) :
        this(firstArg, intArg, secondArg, kind)

    constructor(firstArg: Any?, secondArg: Any?, intArg: Int, kind: Int) :
        this(firstArg, intArg, secondArg, kind)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Inserts secondArg's values into the table named by firstArg, using intArg as the
            // conflict algorithm. Returns the row id given by SupportSQLiteDatabase.insert.
            0 -> {
                val database = p1 as SupportSQLiteDatabase
                return database.insert(firstArg as String, intArg, secondArg as ContentValues)
            }

            // Places two placeables side by side inside a row of height intArg, each centred
            // vertically. For example, a height of 40 in a row of 100 sits at y 30. The second one
            // starts at the first one's width, and placeRelative mirrors both in RTL.
            1 -> {
                val scope = p1 as Placeable.PlacementScope
                scope.placeRelative(
                    firstArg as Placeable,
                    0,
                    Alignment.CenterVertically.align(firstArg.height, intArg),
                )
                scope.placeRelative(
                    secondArg as Placeable,
                    firstArg.width,
                    Alignment.CenterVertically.align(secondArg.height, intArg),
                )
                return Unit
            }

            // Replaces the active composition, or the selection when there is none, with text.
            // Non-empty text is then marked as the new composition carrying the given annotations.
            2 -> {
                val text = firstArg as String
                val annotations = secondArg as List<Nothing>
                val buffer = p1 as TextFieldBuffer
                val composition = buffer.composition
                if (composition != null) {
                    buffer.imeReplace(composition.start, composition.end, text)
                    if (text.isNotEmpty()) {
                        buffer.setComposition(composition.start, composition.start + text.length, annotations)
                    }
                } else {
                    val selectionMin = buffer.selection.min
                    buffer.imeReplace(selectionMin, buffer.selection.max, text)
                    if (text.isNotEmpty()) {
                        buffer.setComposition(selectionMin, selectionMin + text.length, annotations)
                    }
                }
                // For a positive intArg the cursor moves to cursor + intArg - 1, otherwise to
                // cursor + intArg - text.length, then it is clamped to the buffer. For example,
                // cursor 10 with text "abc" gives 10 for intArg 1 and 7 for intArg 0.
                val cursor = buffer.selection.min
                buffer.selection =
                    TextRange(
                        (if (intArg > 0) cursor + intArg - 1 else cursor + intArg - text.length)
                            .coerceIn(0, buffer.length),
                    )
                return Unit
            }

            // Sums the prefetched placeables along the list's main axis, for example heights 50
            // and 30 in a vertical list give 80. It then runs the optional config with intArg and
            // that total. A null config skips all of this.
            3 -> {
                val scope = p1 as LazyLayoutPrefetchState.PrefetchResultScope
                val prefetchConfig = firstArg as Function1<LazyListPrefetchResultScopeImpl, Unit>?
                if (prefetchConfig != null) {
                    var actualMainAxisSize = 0
                    for (i in 0 until scope.placeablesCount) {
                        val placeableSize =
                            if ((secondArg as LazyListMeasureResult).orientation == Orientation.Vertical) {
                                scope.getSize(i).height
                            } else {
                                scope.getSize(i).width
                            }
                        actualMainAxisSize += placeableSize
                    }
                    val prefetchScope =
                        LazyListPrefetchResultScopeImpl(intArg, actualMainAxisSize)
                    prefetchConfig(prefetchScope)
                }
                return Unit
            }

            // Forwards the holder, the list, intArg and the clicked item to the static helper and
            // returns its result.
            4 -> {
                return MultiTabsLiveTvHolder.onNewsItemClick(
                    intArg,
                    this.firstArg as MultiTabsLiveTvHolder,
                    this.secondArg as List<*>,
                    p1 as NewsItems,
                )
            }

            5 -> {
                // Forwards the stored scope, intArg, map and composition to the helper and returns
                // whatever it yields.
                return RecomposeScopeImpl.a(
                    this.firstArg as RecomposeScopeImpl,
                    intArg,
                    this.secondArg as MutableObjectIntMap<Any>,
                    p1 as Composition,
                )
            }

            6 -> {
                // Forwards the node, intArg, placeable and placement scope to the helper and
                // returns its result.
                return ScrollNode.b(
                    firstArg as ScrollNode,
                    intArg,
                    secondArg as Placeable,
                    p1 as Placeable.PlacementScope,
                )
            }

            // Places every item of the first list at the origin and every item of the second list
            // at y = intArg, all at x 0. Plain place is used, so there is no RTL mirroring.
            7 -> {
                val scope = p1 as Placeable.PlacementScope
                (this.firstArg as ArrayList<*>).let { placeables ->
                    for (i in placeables.indices) {
                        val placeable = placeables[i]
                        scope.place(placeable as Placeable, 0, 0)
                    }
                }

                (this.secondArg as ArrayList<*>).let { placeables ->
                    for (i in placeables.indices) {
                        val placeable = placeables[i]
                        scope.place(placeable as Placeable, 0, this.intArg)
                    }
                }
                return Unit
            }

            8 -> {
                val text = firstArg as CharSequence
                val currentSelection = p1
                val intCurrentSelection = currentSelection as Int
                // The end index is the selection plus intArg, falling back to text.length when it
                // is out of range. For example, length 5, selection 2 and intArg 10 give 12, so
                // the end falls back to 5 and the slice is 2 to 5. The slice is passed to the
                // secondArg callback, whose result is returned.
                val intSelectionS = intCurrentSelection + this.intArg
                val selectionEndBounded = if (intSelectionS < 0 || intSelectionS > text.length) {
                    text.length
                } else {
                    intSelectionS
                }
                return (secondArg as Function1<CharSequence, Any?>).invoke(text.subSequence(intCurrentSelection, selectionEndBounded))
            }

            9 -> {
                // Acts as a visitor over traversable nodes. At a StyleOuterNode it stores the
                // inherited style, computed from intArg and secondArg, into the ref and returns
                // false. Any other node returns true, so a traversal that continues while the
                // visitor returns true stops at the first style node.
                val delegatableElement = p1 as TraversableNode
                if (delegatableElement is StyleOuterNode) {
                    val fontSize = this.intArg
                    val inputTextStyle = this.secondArg as TextStyle
                    (this.firstArg as Ref.ObjectRef<TextStyle>).element = delegatableElement.computeInheritedTextStyle(fontSize, inputTextStyle)
                    return false
                }
                return true
            }

            else -> {
                // Any kind not listed above falls through to PlacementNode.placeContent with the
                // stored node, placeable and intArg.
                return PlacementNode.placeContent(
                    this.firstArg as PlacementNode,
                    this.secondArg as Placeable,
                    this.intArg,
                    p1 as Placeable.PlacementScope,
                )
            }
        }
    }
}
