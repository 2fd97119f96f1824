/*
 * One two-argument callable whose behaviour is chosen by index. Its cases cover unrelated jobs:
 * reading drawer and bottom-sheet current values, packing scroll and toolbar state into lists,
 * comparing the two arguments, returning a one-cell grid span, reading modal window insets inside
 * a composer group, keying newsletters and forwarding intrinsic measurement queries. Most cases
 * read only the second argument; cases 9, 20, 24 and 26 onward also use the first. Arguments are
 * cast without checks, so wrong types for an index raise ClassCastException. Indices with no work
 * return Unit.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FloatingToolbarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.navigation.NavHostController

import com.velvino.core.ui.newsletter.Newsletter

import java.io.IOException

// Reads the modal window insets using the compiled composable calling convention (composer, changed flags)
private val modalWindowInsetsReader =
    (@Composable { BottomSheetDefaults.modalWindowInsets }) as (Composer, Int) -> WindowInsets

@OptIn(ExperimentalMaterial3ExpressiveApi::class, ExperimentalMaterialApi::class)
class LambdaDispatcher2(@JvmField val index: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (index) {
            0 -> (second as DrawerState).currentValue
            1 -> (second as androidx.compose.material.DrawerState).currentValue
            2 -> Unit
            3 -> Unit
            4 -> {
                // The list is positional: scrollOffset, scrollOffsetLimit, contentOffset, then
                // extraSaveValue(). Reordering it changes what each slot means to whatever reads
                // it back.
                val state = second as ScrollOffsetState
                listOf(state.scrollOffset, state.scrollOffsetLimit, state.contentOffset, state.extraSaveValue())
            }
            5 -> Unit
            6 -> Unit
            // The IOException arriving as the second argument is thrown rather than returned; any
            // other type fails the cast first.
            7 -> throw second as IOException
            8 -> {
                val state = second as FloatingToolbarState
                listOf(state.offsetLimit, state.offset, state.contentOffset)
            }
            // Uses equals, which handles null in Kotlin, so two null arguments give true.
            9 -> first == second
            10 -> Unit
            11 -> GridItemSpan(1)
            12 -> {
                // Cases 12 to 14 are identical, as are 15 to 17. Each saves the first visible item
                // index and then its scroll offset, e.g. [5, 120] for the sixth item scrolled 120
                // px.
                val state = second as LazyGridState
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            13 -> {
                val state = second as LazyGridState
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            14 -> {
                val state = second as LazyGridState
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            15 -> {
                val state = second as LazyListState
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            16 -> {
                val state = second as LazyListState
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            17 -> {
                val state = second as LazyListState
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            18 -> {
                // An empty saved map is stored as null
                val map = (second as StateSaveRegistry).performSave()
                if (map.isEmpty()) null else map
            }
            19 -> LazyStaggeredGridState.a(second as LazyStaggeredGridState)
            20 -> {
                val composer = first as Composer
                val intValue = second as Int
                // The same key opens the replace group and the trace event. endReplaceGroup below
                // must pair with this start. Trace calls run only while a trace is in progress.
                composer.startReplaceGroup(-511854661)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -511854661, intValue, -1,
                        "androidx.compose.material3.ModalBottomSheet.<anonymous> (ModalBottomSheet.kt:104)"
                    )
                }
                // The insets are read with this composer, so the read happens inside the group
                // just opened.
                val modalWindowInsets = modalWindowInsetsReader(composer, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                modalWindowInsets
            }
            21 -> (second as ModalBottomSheetState).currentValue
            22 -> (second as NavHostController).saveState()
            23 -> Unit
            24 -> {
                // Newsletters without an id get a positional fallback key
                val intValue = first as Int
                val newsletter = second as Newsletter
                val id = newsletter.id
                // isBlank treats empty and whitespace-only ids alike. For those, the key comes
                // from the position joined to the "no_slug_" prefix by CommonHelpers2.
                if (id.isBlank()) CommonHelpers2.concatIntString(intValue, "no_slug_") else id
            }
            25 -> Unit
            // Cases 26 and 27 both return minimum intrinsic height for the given width. Case 28
            // and the else branch return maximum intrinsic width for the given height. Every index
            // above 28 falls into else.
            26 -> (first as IntrinsicMeasurable).minIntrinsicHeight(second as Int)
            27 -> (first as IntrinsicMeasurable).minIntrinsicHeight(second as Int)
            28 -> (first as IntrinsicMeasurable).maxIntrinsicWidth(second as Int)
            else -> (first as IntrinsicMeasurable).maxIntrinsicWidth(second as Int)
        }
    }
}
