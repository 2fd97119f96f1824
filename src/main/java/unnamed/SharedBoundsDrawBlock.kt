/*
 * Draws a node's content, then, if its shared-element entry is enabled, overlays lookahead
 * animation debug visuals chosen by transition state. These cover an inactive transition, an
 * unmatched element, a single match with bounds, and more than two enabled entries. All overlays
 * go through the node's debug helper into contentScope, with colors and the label setting from
 * debugConfig or the constructor.
 */
package unnamed

import androidx.compose.animation.LookaheadAnimationVisualDebugConfig
import androidx.compose.animation.LookaheadAnimationVisualDebugHelper
import androidx.compose.animation.SharedBoundsNode
import androidx.compose.animation.TargetData
import androidx.compose.animation.getTargetBounds
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

class SharedBoundsDrawBlock(
    private val contentScope: ContentDrawScope,
    private val sharedNode: SharedBoundsNode,
    private val debugConfig: LookaheadAnimationVisualDebugConfig,
    private val scale: Float,
    private val targetData: TargetData?,
    private val bounds: Rect?,
    private val colorValue: Color
) : (DrawScope) -> Unit {

    override operator fun invoke(scope: DrawScope) {
        // Content is drawn first, so every overlay paints on top of it. With the entry disabled,
        // nothing else is drawn.
        contentScope.drawContent()
        if (sharedNode.sharedElementEntry.isEnabled) {
            // The helper, and in two branches below textMeasurer, are asserted non-null. Both must
            // therefore be set whenever the entry is enabled.
            val helper = sharedNode.lookaheadAnimationVisualDebugHelper!!
            val transitionActive = sharedNode.getSharedElement().scope.isTransitionActive
            if (transitionActive) {
                if (sharedNode.getSharedElement().boundsTransformIsActive) {
                    // More than two enabled entries counts as multiple matches. For example, four
                    // entries report otherMatches = 3, and scale times three is passed to the
                    // helper.
                    if (sharedNode.getSharedElement().enabledEntries.size > 2) {
                        val multipleMatchesColor = debugConfig.multipleMatchesColor
                        val showKeyLabelEnabled = debugConfig.isShowKeyLabelEnabled
                        val key = sharedNode.getSharedElement().key
                        val otherMatches = sharedNode.getSharedElement().enabledEntries.size - 1
                        val measurer = sharedNode.textMeasurer!!
                        helper.drawMultipleMatchesElement(
                            contentScope,
                            multipleMatchesColor,
                            showKeyLabelEnabled,
                            key,
                            otherMatches,
                            measurer,
                            scale * 3.0f
                        )
                    } else {
                        // With two or fewer entries, local visualizations are drawn only when both
                        // targetData and bounds are present. Otherwise no overlay appears.
                        if (targetData != null) {
                            if (bounds != null) {
                                helper.drawLocalVisualizations(
                                    contentScope,
                                    colorValue,
                                    targetData.getTargetBounds().topLeft,
                                    targetData.size,
                                    bounds,
                                    scope.center,
                                    debugConfig.isShowKeyLabelEnabled,
                                    scale,
                                    sharedNode.getSharedElement().key,
                                    sharedNode.textMeasurer
                                )
                            }
                        }
                    }
                } else {
                    // A running transition without an active bounds transform marks this element
                    // as unmatched, drawn at the plain scale.
                    val unmatchedElementColor = debugConfig.unmatchedElementColor
                    val showKeyLabelEnabled = debugConfig.isShowKeyLabelEnabled
                    val key = sharedNode.getSharedElement().key
                    val measurer = sharedNode.textMeasurer!!
                    helper.drawUnmatchedElement(
                        contentScope,
                        unmatchedElementColor,
                        showKeyLabelEnabled,
                        key,
                        measurer,
                        scale
                    )
                }
            } else {
                // With no transition running, inactive visuals are drawn, and textMeasurer is
                // passed as is, without the assertion used above.
                helper.drawInactiveVisualizations(
                    contentScope,
                    colorValue,
                    debugConfig.isShowKeyLabelEnabled,
                    scale,
                    sharedNode.getSharedElement().key,
                    sharedNode.textMeasurer
                )
            }
        }
    }
}
