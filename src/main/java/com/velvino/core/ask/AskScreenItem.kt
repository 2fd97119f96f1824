/*
 * Renders one message from items as an AskTurn, passing the palette, the five action callbacks and
 * the retry callback through unchanged.
 */
package com.velvino.core.ask

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class AskScreenItem(
    private val items: List<AskMessage>,
    private val colors: AskColors,
    private val state: AskUiState,
    private val onAction1: (AskAction) -> Unit,
    private val onAction2: (AskAction) -> Unit,
    private val onAction3: (AskAction) -> Unit,
    private val onAction4: (AskAction) -> Unit,
    private val onAction5: (AskAction) -> Unit,
    private val onRetry: () -> Unit
) {
    @Composable
    public operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val msg: AskMessage = items[index]
        // The last-turn flag compares the index with state.messages rather than with items, so it
        // is correct only when the two lists line up. For example, with three messages only index
        // 2 is flagged.
        AskTurn(
            msg,
            colors,
            index == state.messages.lastIndex,
            onAction1,
            onAction2,
            onAction3,
            onAction4,
            onAction5,
            onRetry
        )
    }
}
