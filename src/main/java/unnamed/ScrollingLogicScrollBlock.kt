/*
 * Runs a nested-scroll block inside a ScrollScope. The scope is first stored as
 * logic.outerStateScope, so that field is already set while the block runs on
 * logic.nestedScrollScope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic

class ScrollingLogicScrollBlock(
    private val logic: ScrollingLogic,
    private val block: suspend NestedScrollScope.() -> Unit
) {
    suspend operator fun invoke(scope: ScrollScope) {
        logic.outerStateScope = scope
        logic.nestedScrollScope.block()
    }
}
