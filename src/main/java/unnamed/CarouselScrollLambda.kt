/*
 * Animates a carousel pager to a target page: invoke pairs the incoming scroll scope with the
 * carousel state as a lazy-layout scroll scope, then runs the page animation with the stored page
 * and animation spec.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.pager.LazyLayoutScrollScope
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.animateScrollToPage

/**
 * Scroll block that animates a [CarouselPagerState] to the given page within the supplied [ScrollScope].
 */
internal class CarouselScrollLambda(
    private val carouselState: CarouselPagerState,
    private val page: Int,
    private val spec: AnimationSpec<Float>
) : suspend (ScrollScope) -> Unit {

    override suspend fun invoke(scope: ScrollScope) {
        val lazyLayoutScope = LazyLayoutScrollScope(carouselState, scope)
        // The 0f offset fraction targets the start of the page, not a point partway into it.
        animateScrollToPage(
            lazyLayoutScope,
            carouselState,
            page,
            0f,
            spec,
            NewsletterScreenLambda(
                carouselState,
                4
            )
        )
    }
}
