/*
 * One callable type serves two unrelated jobs: mode selects a composable body or a layout measure
 * block, and the seven constructor fields are read with different types in each. In mode 0 they
 * are the pager state, news data, video model and click callbacks. The pager pads each side by a
 * fraction of the box's maxWidth: at 360dp that is 36dp at the start and 54dp at the end, so
 * neighbouring pages peek in. In other modes the same fields hold mutable states, a coroutine
 * scope and animation specs, which go to MultiCaseLambda3 for placement.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.VideoStackViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Mode 0: events pager content inside a BoxWithConstraints.
 * Other modes: measures the content and places it through [MultiCaseLambda3].
 */
internal class PagerContentLambda internal constructor(
    private val pagerState: Any?,
    private val newsList: Any?,
    private val newsItems: Any?,
    private val videoModel: Any?,
    private val onPageClick: Any?,
    private val onItemClick: Any?,
    private val mode: Int,
) : (Any?, Any?, Any?) -> Any? {

    // Compose wraps this captured lambda in a ComposableLambda that runs on the caller's composer
    private val eventsPagerContent: @Composable BoxWithConstraintsScope.() -> Unit = {
        val state = pagerState as PagerState
        HorizontalPager(
            state = state,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                start = maxWidth * 0.1f,
                end = maxWidth * 0.15f
            ),
            pageSize = PageSize.Fill,
            pageSpacing = 0.dp,
            verticalAlignment = Alignment.CenterVertically,
            pageContent = EventsPagerItemContent(
                newsList as List<NewsItems>,
                newsItems as NewsItems,
                state,
                videoModel as VideoStackViewModel,
                onPageClick as (Int) -> Unit,
                onItemClick as (NewsItems) -> Unit
            ) as @Composable PagerScope.(Int) -> Unit
        )
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (mode) {
            // For BoxWithConstraints, p1 is the receiver scope that supplies maxWidth, p2 is the
            // composer and p3 is the change flags.
            0 -> (eventsPagerContent as ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)
            else -> {
                // The arguments here are the measure scope, the child and its constraints, and the
                // fields are cast to the layout-mode types below. A caller passing mode 0 values
                // fails at those casts.
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The child is measured once with the incoming constraints, and the layout takes
                // exactly the child's measured width and height.
                val placeable = measurable.measure(constraints)
                measureScope.layout(
                    placeable.width,
                    placeable.height,
                    placementBlock = MultiCaseLambda3(
                        placeable,
                        pagerState as MutableState<*>,
                        newsList as CoroutineScope,
                        newsItems as FiniteAnimationSpec<*>,
                        videoModel as MutableState<*>,
                        onPageClick as FiniteAnimationSpec<*>,
                        onItemClick as MutableState<*>
                    ) as Placeable.PlacementScope.() -> Unit
                )
            }
        }
    }
}
