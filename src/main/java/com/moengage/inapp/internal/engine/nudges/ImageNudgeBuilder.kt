/*
 * Wraps a supplied ImageView in a FrameLayout and lays a media-controller overlay over it, for use
 * as one child of a nudge layout. createView builds the container and asks getImageController for
 * the overlay. It then stacks the image and the overlay in that order and routes taps on the
 * container to showMediaController. createView copies displaySize into currentDisplaySize before
 * building the overlay, so the controls match the size in force at that moment.
 */
package com.moengage.inapp.internal.engine.nudges

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.Orientation

internal class ImageNudgeBuilder(
    context: Context,
    sdkInstance: SdkInstance,
    viewCreationMeta: ViewCreationMeta,
    payload: NativeCampaignPayload,
    densityScale: Float,
    private val imageView: ImageView
) : ResizeableNudgeBuilder(sdkInstance, context, viewCreationMeta, payload, densityScale) {

    private val tag = "InApp_8.4.0_ImageNudgeBuilder"

    override fun createView(
        parentOrientation: Orientation,
        primaryContainerLayout: RelativeLayout,
        toExclude: ViewDimension
    ): FrameLayout {
        sdkInstance.logger.log {
            "$tag createView() : will create image view"
        }

        val imageContainer = FrameLayout(context)

        // Adding the image first keeps it underneath, because FrameLayout draws later children on
        // top.
        imageContainer.addView(imageView)

        currentDisplaySize = displaySize

        // The overlay is sized from the image's layout-param width and height, so imageView must
        // already carry layout params when createView runs.
        val controllers = getImageController(
            primaryContainerLayout,
            imageContainer,
            ViewDimension(imageView.layoutParams.width, imageView.layoutParams.height),
            currentDisplaySize,
            imageView
        )

        // Always add the media controllers
        imageContainer.addView(controllers)

        // Each tap anywhere on the image area passes the overlay to showMediaController with true
        // as its second argument.
        imageContainer.setOnClickListener {
            controllers.let { mediaController ->
                showMediaController(mediaController, true)
            }
        }

        // Runs once with initialSetup, after the overlay is attached and while getImageController
        // still has it GONE.
        showMediaController(controllers, initialSetup = true)

        val imageContainerLayoutParams =
            LinearLayout
                .LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
        // The 0.9 weight only takes effect when the parent is a LinearLayout.
        imageContainerLayoutParams.weight = 0.9f

        imageContainer.layoutParams = imageContainerLayoutParams

        sdkInstance.logger.log {
            "$tag createView() : completed"
        }
        return imageContainer
    }

    /**
     * Builds an empty FrameLayout and fills it through attachDisplaySizeControllers using the
     * given container, dimension and display size. It then stretches the layout over its parent,
     * aligns it to the bottom and returns it hidden.
     */
    fun getImageController(
        primaryContainerLayout: RelativeLayout,
        imageContainer: FrameLayout,
        imageView: ViewDimension,
        displaySize: DisplaySize,
        style: ImageView
    ): FrameLayout {
        sdkInstance.logger.log {
            "$tag getImageController(): Will create the image/gif controller"
        }

        val mediaControllerLayout = FrameLayout(context)

        attachDisplaySizeControllers(
            primaryContainerLayout,
            imageContainer,
            imageView,
            displaySize,
            mediaControllerLayout,
            style
        )


        val mediaControllerParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mediaControllerParams.gravity = Gravity.BOTTOM
        mediaControllerLayout.layoutParams = mediaControllerParams

        // Starts hidden, so none of the controls show until something makes the overlay visible.
        mediaControllerLayout.visibility = View.GONE

        sdkInstance.logger.log {
            "$tag getImageController(): Will create the image/gif controller"
        }

        return mediaControllerLayout
    }
}
