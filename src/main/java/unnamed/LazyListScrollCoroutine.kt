@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState

/**
 * Описание: Корутина плавной прокрутки LazyList к целевому индексу через animateScrollToItem(index).
 */
internal suspend fun LazyListAnimateScrollCoroutine(state: LazyListState, index: Int) {
    state.animateScrollToItem(index)
}

/**
 * Описание: Мгновенная прокрутка LazyList к целевому индексу через scrollToItem(index).
 * Не вмешивается, если прокрутка уже выполняется (isScrollInProgress == true),
 * и ничего не делает, если первый видимый элемент уже равен index.
 */
internal suspend fun LazyListScrollWhenIdleCoroutine(state: LazyListState, index: Int) {
    // Skipping while a scroll is in progress leaves a running fling or animation alone; the index
    // check avoids a redundant jump.
    if (!state.isScrollInProgress && state.firstVisibleItemIndex != index) {
        state.scrollToItem(index)
    }
}

/**
 * Описание: Мгновенная прокрутка LazyList к целевому индексу через scrollToItem(index),
 * если первый видимый элемент отличается от index.
 */
internal suspend fun LazyListScrollCoroutine(state: LazyListState, index: Int) {
    // Only the index is compared, so a list already at index but with a nonzero offset is not
    // moved.
    if (state.firstVisibleItemIndex != index) {
        state.scrollToItem(index)
    }
}

/**
 * Описание: Шаг прокрутки внутри [ScrollScope]: переставляет LazyList на элемент index со смещением scrollOffset
 * с принудительным перемером.
 */
internal suspend fun ScrollScope.LazyListSnapToItemCoroutine(state: LazyListState, index: Int, scrollOffset: Int) {
    state.snapToItemIndexInternal(index, scrollOffset, true)
}
