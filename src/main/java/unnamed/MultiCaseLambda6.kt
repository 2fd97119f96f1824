package unnamed

import android.view.View

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchResultScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MenuItemRuler
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.util.lerp

import com.velvino.core.config.model.AudioResponse
import com.velvino.core.ui.viewmodels.CardListingViewModel
import com.velvino.core.utils.ApplicationUtils

import kotlin.math.absoluteValue
import kotlin.jvm.internal.Ref

/**
 * offset is an Int captured with capture. The secondary constructor only swaps the argument order.
 */
class MultiCaseLambda6(
    val offset: Int,
    val capture: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {
    constructor(capture: Any?, offset: Int, caseId: Int) : this(offset, capture, caseId)

    override fun invoke(payload: Any?): Any? = when (caseId) {
        0 -> CardListingViewModel.postReadyState(
            offset,
            capture as CardListingViewModel,
            payload as AudioResponse
        )

        1 -> {
            val pagerState = capture as PagerState
            val graphicsLayerScope = payload as GraphicsLayerScope
            // Distance of this page from the current one, in pages. Scale falls linearly from 1 at
            // distance 0 to 0.85 at distance 1 or more; 0.5 gives 0.925.
            val pageOffset = pagerState.currentPage - offset
            val pageOffsetFraction = pagerState.currentPageOffsetFraction

            val scale = lerp(
                start = 1f,
                stop = 0.85f,
                fraction = (pageOffset + pageOffsetFraction).absoluteValue.coerceIn(
                    0f,
                    1f
                )
            )
            graphicsLayerScope.apply {
                scaleX = scale
                scaleY = scale
            }
            Unit
        }

        2 -> {
            val firstBaseline = capture as Ref.FloatRef
            with(payload as RulerScope) {
                // The ruler is placed at offset minus the first baseline.
                MenuItemRuler provides (offset - firstBaseline.element)
            }
        }

        3 -> (payload as LazyGridPrefetchResultScope).run {
            val function = capture as Function2<Int, Int, Any?>
            // Int.MIN_VALUE marks a line with no items; the callback is then skipped.
            var lineMainAxisSize = Int.MIN_VALUE
            var i = 0
            while (i < lineItemCount) {
                lineMainAxisSize = maxOf(getMainAxisSize(i))
                ++i
            }
            if (lineMainAxisSize != Int.MIN_VALUE) {
                function(offset, lineMainAxisSize)
            }
        }

        4 -> LazyGridState.a(
            capture as LazyGridState,
            offset,
            payload as NestedPrefetchScope
        )

        5 -> LazyListState.a(
            capture as LazyListState,
            offset,
            payload as NestedPrefetchScope
        )

        6 -> (payload as MutableList<Any?>).addAll(offset, capture as Collection<Any?>)

        7 -> {
            (capture as Function1<Int, Unit>).invoke(
                offset * 3 + payload as Int
            )
            Unit
        }

        else -> {
            capture as View
            val screenHeight = ApplicationUtils.getScreenHeight(capture.context)
            // offset is a percentage of screen height: 30 on 2000 px gives 600. Integer division
            // truncates.
            val h = screenHeight * offset / 100
            capture.layoutParams = capture.layoutParams.apply { height = h }
            Unit
        }
    }
}
