/*
 * Suspends while the indicator line node tracks its focus state.
 */
package unnamed

import androidx.compose.material3.IndicatorLineNode

internal suspend fun IndicatorLineNode.trackIndicatorFocus() {
    trackFocusState()
}
