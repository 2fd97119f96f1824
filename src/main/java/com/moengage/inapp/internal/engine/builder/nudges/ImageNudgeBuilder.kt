/*
 * Builds the view for a resizeable image nudge by wrapping the given ImageView in a FrameLayout,
 * with a full-size overlay added over it that receives the display size controllers from
 * ResizeableNudgeBuilder. createView has to run first to build this hierarchy. Later, display size
 * change callbacks reach onDisplaySizeChangeEnd, which loads the GIF file into the same ImageView
 * the first time the nudge ends up full screen.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.loadGifOnMainThread
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.style.ImageStyle
import java.io.File

internal class ImageNudgeBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val imageView: ImageView,
    private val gifFile: File?,
    private val style: ImageStyle
) : ResizeableNudgeBuilder(widgetBuilderMeta) {

    /**
     * Starts true and is cleared when the GIF load begins, so the GIF is loaded at most once for
     * each builder.
     */
    private var shouldReloadGif = true

    override val tag: String = "InApp_8.7.1_ImageNudgeBuilder"

    override fun createView(
        parentOrientation: Orientation,
        primaryContainerLayout: RelativeLayout,
        toExclude: ViewDimension
    ): FrameLayout {
        widgetBuilderMeta.sdkInstance.logger.log(
            message = { "$tag createView() : " }
        )
        val widgetContainer = FrameLayout(widgetBuilderMeta.context)
        widgetContainer.addView(imageView)
        // currentDisplaySize is copied from the inherited displaySize before size reads it below.
        currentDisplaySize = displaySize
        // The image size comes from the ImageView's existing layout params, so they must be set
        // before createView is called; the size controllers receive these dimensions.
        val imageDimensions = ViewDimension(
            width = imageView.layoutParams.width,
            height = imageView.layoutParams.height
        )
        val size = currentDisplaySize
        val widget = imageView
        widgetBuilderMeta.sdkInstance.logger.log(message = { "$tag createView() : attach close, shade, and minimise handlers." })
        // Overlay that holds the controllers; it is added to widgetContainer after the image, so
        // it is drawn above it.
        val relativeLayout = FrameLayout(widgetBuilderMeta.context)
        attachDisplaySizeControllers(
            primaryContainerLayout,
            widgetContainer,
            imageDimensions,
            size,
            relativeLayout,
            widget
        )
        val layoutParams = FrameLayout.LayoutParams(-1, -1)
        // 80 is Gravity.BOTTOM, which anchors the match-parent overlay to the container's bottom
        // edge.
        layoutParams.gravity = 80
        relativeLayout.layoutParams = layoutParams
        // The overlay starts hidden, and showMediaController is called both right after creation
        // and on every tap of the container.
        relativeLayout.visibility = View.GONE
        widgetBuilderMeta.sdkInstance.logger.log(message = { "$tag createView() : bringing button to front" })
        widgetContainer.addView(relativeLayout)
        // Tapping the image brings the media controls back.
        widgetContainer.setOnClickListener { showMediaController(relativeLayout, true) }
        showMediaController(relativeLayout, true)
        // Matches the parent and takes a 0.9 weight when the parent is a LinearLayout.
        widgetContainer.layoutParams =
            LinearLayout.LayoutParams(-1, -1).apply { weight = 0.9f }
        widgetBuilderMeta.sdkInstance.logger.log(message = { "$tag createView() : attached" })
        return widgetContainer

    }

    override fun onDisplaySizeChangeEnd(displaySize: DisplaySize) {
        super.onDisplaySizeChangeEnd(displaySize)
        widgetBuilderMeta.sdkInstance.logger.log(message = {
            "$tag onDisplaySizeChangeEnd() : shouldReloadGif:$shouldReloadGif, " +
                    "gifFile: $gifFile"
        })
        // The load runs only when the size change ends in FULLSCREEN and a GIF file exists; other
        // sizes leave the image as it is.
        if (shouldReloadGif && displaySize == DisplaySize.FULLSCREEN && gifFile != null) {
            widgetBuilderMeta.sdkInstance.logger.log(message = { "$tag onDisplaySizeChangeEnd() : Load Gif with play-pause button" })
            // The flag is cleared before the load, so a later return to full screen does not start
            // a second load.
            shouldReloadGif = false
            loadGifOnMainThread(
                sdkInstance = widgetBuilderMeta.sdkInstance,
                context = widgetBuilderMeta.context,
                imageView = imageView,
                gifFile = gifFile,
                viewBorder = style.border,
                densityScale = widgetBuilderMeta.densityScale
            )
        }
    }

    override fun onDisplaySizeChangeStart(displaySize: DisplaySize) {
        super.onDisplaySizeChangeStart(displaySize)
    }
}
