/*
 * Sizes and places the root RelativeLayout of a nudge in-app using its container style, the
 * campaign position and the device metrics in viewCreationMeta. setPrimaryContainerDimensions
 * picks the width and height, turns the style margin into spacing through
 * transformMarginForInAppPosition and applies gravity. It then adds status-bar offsets for each
 * display size and sets the resulting FrameLayout params on the container. Margin conversion
 * throws CouldNotCreateViewException for any position other than TOP and the three bottom ones,
 * and that stops the layout.
 */
package com.moengage.inapp.internal.engine.nudges

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.engine.setLayoutGravity
import com.moengage.inapp.internal.engine.transformMargin
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.model.Margin
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.style.ContainerStyle
import com.moengage.inapp.internal.model.style.InAppStyle
import com.moengage.inapp.model.enums.InAppPosition

internal open class NudgeBuilder(
    val sdkInstance: SdkInstance,
    val viewCreationMeta: ViewCreationMeta,
    val payload: NativeCampaignPayload,
    val densityScale: Float
) {

    private val tag = "InApp_8.4.0_NudgeBuilder"

    /**
     * Example: on a 1080x2400 device with margins transformed to 20 left, 20 right, 30 top and 30
     * bottom, and a status bar of 60, the result is 1040 wide and 2400-30-30-60 = 2280 high. The
     * navigation bar height is not subtracted.
     */
    fun getFullScreenViewDimension(
        primaryContainerStyle: InAppStyle
    ): ViewDimension {
        val spacing =
            transformMargin(sdkInstance, viewCreationMeta.deviceDimensions, primaryContainerStyle.margin)

        // device dimensions minus the margins and the status bar height
        return ViewDimension(
            viewCreationMeta.deviceDimensions.width - spacing.left - spacing.right,
            viewCreationMeta.deviceDimensions.height - spacing.top - spacing.bottom - viewCreationMeta.statusBarHeight
        )
    }

    fun setPrimaryContainerDimensions(
        containerLayout: RelativeLayout,
        containerStyle: ContainerStyle,
        campaignDimensions: ViewDimension
    ) {
        sdkInstance.logger.log {
            "$tag setPrimaryContainerDimensions() : will set primary container dimensions for nudges."
        }

        var layoutParams: FrameLayout.LayoutParams?

        if (containerStyle.displaySize == DisplaySize.FULLSCREEN) {
            // For FULLSCREEN the caller's campaignDimensions object is overwritten in place, so
            // the caller afterwards sees the fullscreen size instead of what it passed in.
            val fullScreenViewDimension = getFullScreenViewDimension(containerStyle)
            sdkInstance.logger
                .log { "$tag setPrimaryContainerDimensions() : fullScreen dimension: $fullScreenViewDimension" }

            campaignDimensions.width = fullScreenViewDimension.width
            campaignDimensions.height = fullScreenViewDimension.height

            layoutParams = FrameLayout.LayoutParams(
                campaignDimensions.width,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            layoutParams = FrameLayout.LayoutParams(
                campaignDimensions.width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // When the position is not TOP or a bottom variant, this throws before containerLayout
        // gets any new params.
        val margins = transformMarginForInAppPosition(containerStyle.margin, payload.position)
        setLayoutGravity(sdkInstance, layoutParams, payload.position)

        when (containerStyle.displaySize) {
            DisplaySize.FULLSCREEN -> {
                layoutParams.apply {
                    // Adds TOP to the gravity that setLayoutGravity set just above, so that call
                    // must come first.
                    gravity = layoutParams.gravity or Gravity.TOP
                    // The status bar height is added to the top margin here, unless the TOP
                    // position's margin transform already added it.
                    setMargins(
                        margins.left,
                        margins.top + if (payload.position == InAppPosition.TOP) 0 else viewCreationMeta.statusBarHeight,
                        margins.right,
                        margins.bottom
                    )
                }
            }
            // MINIMISED shifts the top margin the same way FULLSCREEN does but leaves the gravity
            // from setLayoutGravity unchanged. Example: position BOTTOM, top spacing 10 and status
            // bar 60 give a top margin of 70.
            DisplaySize.MINIMISED -> {
                layoutParams.setMargins(
                    margins.left,
                    margins.top + if (payload.position == InAppPosition.TOP) 0 else viewCreationMeta.statusBarHeight,
                    margins.right,
                    margins.bottom
                )
            }
            else -> {
                // Any other display size uses the transformed spacing unchanged, so only the bar
                // offset added for the position applies.
                layoutParams.setMargins(
                    margins.left,
                    margins.top,
                    margins.right,
                    margins.bottom
                )
            }
        }

        containerLayout.layoutParams = layoutParams
        sdkInstance.logger
            .log { "$tag setPrimaryContainerDimensions() : " }
    }

    /**
     * Converts a style margin into spacing and adds a system-bar offset on the edge the nudge is
     * anchored to. TOP adds statusBarHeight to the top, and the bottom positions add
     * navigationBarHeight to the bottom. Example: BOTTOM_LEFT with bottom spacing 16 and a
     * navigation bar of 48 gives 64.
     */
    fun transformMarginForInAppPosition(margin: Margin, position: InAppPosition): Spacing {
        val spacing =
            transformMargin(sdkInstance, viewCreationMeta.deviceDimensions, margin)

        sdkInstance.logger.log {
            "$tag transformMarginForInAppPosition() : Position: $position"
        }

        sdkInstance.logger.log {
            "$tag transformMarginForInAppPosition() : viewCreationMeta: $viewCreationMeta"
        }

        when (position) {
            InAppPosition.TOP -> {
                return Spacing(
                    spacing.left,
                    spacing.right,
                    spacing.top + viewCreationMeta.statusBarHeight,
                    spacing.bottom
                )
            }
            InAppPosition.BOTTOM,
            InAppPosition.BOTTOM_LEFT,
            InAppPosition.BOTTOM_RIGHT -> {
                return Spacing(
                    spacing.left,
                    spacing.right,
                    spacing.top,
                    spacing.bottom + viewCreationMeta.navigationBarHeight
                )
            }
            else -> {
                // Every other InAppPosition value is rejected here rather than laid out.
                throw CouldNotCreateViewException("Unsupported InApp position: $position")
            }
        }
    }

}
