/*
 * Places the children of a flex container whose lines and items were already measured, one line at
 * a time. For each line it works out the main-axis start offset and the gap between children from
 * justifyContent, then walks the line's children in forward or reversed order and writes each
 * child's main and cross position into its item info. After that it places each placeable at those
 * positions, swapping x and y for vertical layouts. The line metrics and item infos must already
 * hold sizes and index ranges, and this block writes only positions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.FlexAlignItems
import androidx.compose.foundation.layout.FlexAlignSelf
import androidx.compose.foundation.layout.FlexDirection
import androidx.compose.foundation.layout.FlexJustifyContent
import androidx.compose.foundation.layout.ResolvedFlexBoxConfig
import androidx.compose.foundation.layout.ResolvedFlexItemInfo
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

/**
 * The block is to place children; it doesn't re-calculate the layout result
 */
class FlexPlacementBlock(
    owner: androidx.compose.foundation.layout.h,
    private val items: ArrayList<LineMetrics>,
    private val itemInfos: ArrayList<ResolvedFlexItemInfo>,
    private val measureScope: MeasureScope,
    private val config: ResolvedFlexBoxConfig,
    private val widthSize: Int,
    private val heightSize: Int,
    private val spacing: Int,
    private val isHorizontal: Boolean
) : (Placeable.PlacementScope) -> Unit {
    
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
        
            val layoutDirection = measureScope.layoutDirection
            // Each line is handled in full, positions first and then placement, before the next
            // line starts.
            items.forEach { cachedInfo ->
                
                val mainAxisSize = if (isHorizontal) widthSize else heightSize
                val reverseItems =
                    config.direction == FlexDirection.RowReverse ||
                            config.direction == FlexDirection.ColumnReverse
                val needReverse =
                    (config.direction == FlexDirection.Row ||
                            config.direction == FlexDirection.RowReverse) &&
                            layoutDirection == LayoutDirection.Rtl
                // Only row directions flip under right-to-left layout: Row in Rtl gives
                // shouldReverse true, RowReverse in Rtl gives false, and ColumnReverse gives true
                // whatever the layout direction.
                val shouldReverse = if (needReverse) !reverseItems else reverseItems
                // endIndex is exclusive, so a line covering indices 2 to 4 has endIndex 5 and
                // childrenCount 3; an empty line skips positioning but still reaches the bounds
                // checks and an empty placement loop.
                val childrenCount = cachedInfo.endIndex - cachedInfo.startIndex
                if (childrenCount != 0) {
                    val mainAxisChildrenSize = cachedInfo.mainAxisSize
                    // Free main-axis space; it goes negative when the children overflow, and the
                    // gap and offsets worked out from it then go negative too.
                    var availableSize = mainAxisSize - mainAxisChildrenSize
                    // Gap between neighbours for the distributed modes, using integer division:
                    // with 100 px free and 4 children, SpaceAround gives 25, SpaceBetween 33 and
                    // SpaceEvenly 20, and leftover pixels are dropped.
                    val arrangement = when {
                        config.justifyContent == FlexJustifyContent.SpaceAround -> {
                            availableSize / childrenCount
                        }
                        
                        config.justifyContent == FlexJustifyContent.SpaceBetween -> {
                            // A single child under SpaceBetween gets no gap and, further down,
                            // starts at offset 0, or at the full free space when reversed.
                            if (childrenCount > 1) {
                                availableSize / (childrenCount - 1)
                            } else {
                                0
                            }
                        }
                        
                        config.justifyContent == FlexJustifyContent.SpaceEvenly -> {
                            availableSize / (childrenCount + 1)
                        }
                        
                        else -> 0
                    }
                    
                    val occupied = availableSize
                    // availableSize now becomes the offset of the first child visited. With 100 px
                    // free and 4 children: End gives 100, or 0 when reversed; Center gives 50;
                    // SpaceAround gives 12; SpaceEvenly gives 20; Start and the rest give 0, or
                    // 100 when reversed.
                    availableSize = when {
                        config.justifyContent == FlexJustifyContent.End -> {
                            if (shouldReverse) 0 else occupied
                        }
                        
                        config.justifyContent == FlexJustifyContent.Center -> occupied / 2
                        config.justifyContent == FlexJustifyContent.SpaceAround -> arrangement / 2
                        config.justifyContent == FlexJustifyContent.SpaceEvenly -> arrangement
                        config.justifyContent == FlexJustifyContent.SpaceBetween && childrenCount > 1 -> 0
                        else -> if (shouldReverse) occupied else 0
                    }
                    
                    // In reverse the walk begins at the last child, so the last child takes the
                    // first offset and the children appear in mirrored order.
                    val progression: IntProgression =
                        if (shouldReverse) {
                            cachedInfo.endIndex - 1 downTo cachedInfo.startIndex
                        } else {
                            cachedInfo.startIndex..cachedInfo.endIndex - 1
                        }
                    for (i in progression) {
                        val child = itemInfos[i]
                        child.mainPosition = availableSize
                        // Two children of 30 px with offset 12, gap 25 and spacing 0 land at 12
                        // and at 12 + 30 + 25 = 67.
                        availableSize += child.targetMainSize + arrangement + spacing
                        val crossAxisSize = child.crossAxisSize
                        val baseline = child.baseline
                        // A child's own alignSelf wins unless it is Auto; then the container's
                        // alignItems maps to the matching value, with Start for anything
                        // unmatched.
                        val alignSelf =
                            if (child.alignSelf != FlexAlignSelf.Auto) {
                                child.alignSelf
                            } else {
                                when (config.alignItems) {
                                    FlexAlignItems.Start -> FlexAlignSelf.Start
                                    FlexAlignItems.End -> FlexAlignSelf.End
                                    FlexAlignItems.Center -> FlexAlignSelf.Center
                                    FlexAlignItems.Stretch -> FlexAlignSelf.Stretch
                                    FlexAlignItems.Baseline -> FlexAlignSelf.Baseline
                                    else -> FlexAlignSelf.Start
                                }
                            }
                        
                        val crossPosition =
                            when {
                                alignSelf == FlexAlignSelf.Start -> 0
                                alignSelf == FlexAlignSelf.End ->
                                    cachedInfo.crossAxisSize - crossAxisSize
                                
                                alignSelf == FlexAlignSelf.Center ->
                                    (cachedInfo.crossAxisSize - crossAxisSize) / 2
                                
                                // TODO: Implement Stretch by changing the size
                                alignSelf == FlexAlignSelf.Stretch -> 0
                                // Baseline moves the child by the line's maxAboveBaseline minus
                                // the child's baseline, for example 40 - 28 = 12, so the baselines
                                // line up; a child with no baseline starts at 0.
                                alignSelf == FlexAlignSelf.Baseline -> if (baseline != AlignmentLine.Unspecified) {
                                    cachedInfo.maxAboveBaseline - baseline
                                } else {
                                    0
                                }
                                
                                else -> 0
                            }
                        // Adding crossStart moves the child to the cross-axis position of its own
                        // line, so later lines do not overlap earlier ones.
                        child.crossPosition = cachedInfo.crossStart + crossPosition
                    }
                }
                
                // Place the line's children at their computed main and cross positions.
                if (cachedInfo.startIndex < 0 || cachedInfo.startIndex > itemInfos.size) {
                    // Both bounds accept 0 through itemInfos.size inclusive, matching an exclusive
                    // end index; if outOfBounds returns, this return leaves invoke itself, so this
                    // line and every later line stay unplaced.
                    IndexErrors.outOfBounds(
                        TextConcat.surround(cachedInfo.startIndex, "fromIndex (", ") is out of bounds [0, "),
                        itemInfos.size,
                        93
                    )
                    return
                }
                if (cachedInfo.endIndex < 0 || cachedInfo.endIndex > itemInfos.size) {
                    IndexErrors.outOfBounds(
                        TextConcat.surround(cachedInfo.endIndex, "toIndex (", ") is out of bounds [0, "),
                        itemInfos.size,
                        93
                    )
                    return
                }
                for (i in cachedInfo.startIndex..cachedInfo.endIndex - 1) {
                    val childInfo = itemInfos[i]
                    // Main and cross positions map to x and y for rows and are swapped for
                    // columns; placeRelative also mirrors x under right-to-left layout.
                    val spaceX = if (isHorizontal) childInfo.mainPosition else childInfo.crossPosition
                    val spaceY = if (isHorizontal) childInfo.crossPosition else childInfo.mainPosition
                    val placeable = childInfo.placeable
                    // A child with no placeable is skipped here, but its targetMainSize still
                    // counted in the offsets of the children after it.
                    if (placeable != null) {
                        placeable.placeRelative(spaceX, spaceY)
                    }
                }
            }
        }
    }
}
