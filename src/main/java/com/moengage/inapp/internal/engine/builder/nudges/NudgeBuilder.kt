/*
 * Sizes and positions the primary container of a nudge campaign and turns its style margin into
 * spacing that suits the campaign's screen position. setPrimaryContainerDimensions chooses width
 * and height from the display size and gets margins from transformMarginForInAppPosition. It then
 * applies position-based gravity and finally sets the finished FrameLayout params on the
 * container. The margin step adds the status bar height for TOP and the navigation bar height for
 * the three bottom positions. Every other position throws CouldNotCreateViewException, which also
 * stops container sizing before any params are applied.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.engine.setLayoutGravity
import com.moengage.inapp.internal.engine.utils.getFullScreenViewDimension
import com.moengage.inapp.internal.engine.utils.transformMargin
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.model.Margin
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.style.ContainerStyle
import com.moengage.inapp.model.enums.InAppPosition

internal open class NudgeBuilder(
    val widgetBuilderMeta: WidgetBuilderMeta
) {

    open val tag: String = "InApp_8.7.1_NudgeBuilder"

    /**
     * For FULLSCREEN this method changes campaignDimensions in place, so the caller sees the
     * computed size after the call.
     */
    fun setPrimaryContainerDimensions(
        containerLayout: RelativeLayout,
        containerStyle: ContainerStyle,
        campaignDimensions: ViewDimension
    ) {
        widgetBuilderMeta.sdkInstance.logger.log(
            message = {
                "$tag setPrimaryContainerDimensions() : Will try to set container dimensions."
            }
        )

        val containerLayoutParams: FrameLayout.LayoutParams
        when (containerStyle.displaySize) {
            // The computed full screen width and height replace the caller's values, and the
            // container height matches the parent.
            DisplaySize.FULLSCREEN -> {
                val fullScreenDimension = getFullScreenViewDimension(
                    widgetBuilderMeta.viewCreationMeta,
                    containerStyle
                )
                widgetBuilderMeta.sdkInstance.logger.log(
                    message = {
                        "$tag setPrimaryContainerDimensions() : Calculated Full Screen Dimension: $fullScreenDimension"
                    }
                )
                campaignDimensions.width = fullScreenDimension.width
                campaignDimensions.height = fullScreenDimension.height
                containerLayoutParams = FrameLayout.LayoutParams(
                    campaignDimensions.width,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            else -> {
                // Other sizes keep the campaign's own width, and the height wraps the content.
                containerLayoutParams = FrameLayout.LayoutParams(
                    campaignDimensions.width,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

        // Computed before any params are applied, so if an unsupported position throws here, the
        // container's layout is left as it was.
        val transformedMargin =
            transformMarginForInAppPosition(containerStyle.margin, widgetBuilderMeta.payload.position)

        // Base gravity comes from the position, and the FULLSCREEN branch below adds TOP to it.
        setLayoutGravity(widgetBuilderMeta.sdkInstance, containerLayoutParams, widgetBuilderMeta.payload.position)
        when {
            containerStyle.displaySize == DisplaySize.FULLSCREEN -> {
                containerLayoutParams.gravity = containerLayoutParams.gravity or Gravity.TOP
                // Full screen and minimised both push the top margin down by the status bar
                // height, unless the TOP position's margin transform already did. Other sizes use
                // the transformed margin as is.
                containerLayoutParams.setMargins(
                    transformedMargin.left,
                    transformedMargin.top +
                        if (widgetBuilderMeta.payload.position == InAppPosition.TOP) 0 else widgetBuilderMeta.viewCreationMeta.statusBarHeight,
                    transformedMargin.right,
                    transformedMargin.bottom
                )
            }
            // Example: a BOTTOM minimised nudge with transformed top 16 and status bar 24 gets top
            // margin 40, while a TOP one keeps top 40 from the transform alone.
            containerStyle.displaySize == DisplaySize.MINIMISED -> {
                containerLayoutParams.setMargins(
                    transformedMargin.left,
                    transformedMargin.top +
                        if (widgetBuilderMeta.payload.position == InAppPosition.TOP) 0 else widgetBuilderMeta.viewCreationMeta.statusBarHeight,
                    transformedMargin.right,
                    transformedMargin.bottom
                )
            }
            else -> {
                // Other sizes use the transformed spacing directly, so bottom positions get only
                // the navigation bar offset.
                containerLayoutParams.setMargins(
                    transformedMargin.left,
                    transformedMargin.top,
                    transformedMargin.right,
                    transformedMargin.bottom
                )
            }
        }
        // The params are set on the container only after gravity and margins are final.
        containerLayout.layoutParams = containerLayoutParams

        widgetBuilderMeta.sdkInstance.logger.log(
            message = { "$tag setPrimaryContainerDimensions() : Successfully set container dimensions." }
        )
    }

    /**
     * Converts the margin against the device dimensions and then adds a system bar height on the
     * edge the nudge is anchored to. Example: BOTTOM_LEFT with converted bottom 20 and navigation
     * bar 48 returns bottom 68, and the other sides stay the same.
     */
    fun transformMarginForInAppPosition(margin: Margin, position: InAppPosition): Spacing {
        val deviceDimensions = widgetBuilderMeta.viewCreationMeta.deviceDimensions
        val originalSpacing = transformMargin(deviceDimensions, margin)
        val transformedSpacing: Spacing

        widgetBuilderMeta.sdkInstance.logger.log(
            message = { "$tag transformMarginForInAppPosition(): Position: $position" }
        )

        // Logs the payload's position, which may differ from the position argument passed in.
        widgetBuilderMeta.sdkInstance.logger.log(
            message = { "$tag transformMarginForInAppPosition(): Style: ${widgetBuilderMeta.payload.position}" }
        )

        // copy leaves originalSpacing unchanged and changes only one side.
        transformedSpacing = when (position) {
            InAppPosition.TOP -> {
                originalSpacing.copy(top = originalSpacing.top + widgetBuilderMeta.viewCreationMeta.statusBarHeight)
            }
            InAppPosition.BOTTOM,
            InAppPosition.BOTTOM_LEFT,
            InAppPosition.BOTTOM_RIGHT -> {
                originalSpacing.copy(
                    bottom = originalSpacing.bottom + widgetBuilderMeta.viewCreationMeta.navigationBarHeight
                )
            }
            else -> {
                // Any position other than TOP and the three bottom ones is rejected here.
                throw CouldNotCreateViewException("Unsupported InApp position: $position")
            }
        }
        return transformedSpacing
    }
}
