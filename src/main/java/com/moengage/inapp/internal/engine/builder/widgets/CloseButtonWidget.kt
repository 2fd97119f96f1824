/*
 * Builds the close button as a clickable ImageView. The icon is loaded from the URL in the
 * component's content when present, and otherwise from the bundled close drawable. It is scaled to
 * a fixed icon size and placed inside a larger square container whose padding surrounds it. All
 * three sizes are multiplied by densityScale, so with a scale of 2 the container is 84 px and the
 * padding is 12 px per side. That leaves 60 px inside for the 48 px icon.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.R
import com.moengage.inapp.internal.engine.getScaledBitmap
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.repository.InAppFileManager

internal class CloseButtonWidget(widgetBuilderMeta: WidgetBuilderMeta) : BaseWidget(widgetBuilderMeta) {

    private val tag = "InApp_8.7.1_CloseButtonWidget"

    override fun create(widget: InAppWidget, parentOrientation: Orientation, toExclude: ViewDimension): View {
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag create() : widget : $widget"
        }

        // Download icon
        val bitmap: Bitmap? = if (widget.component.content != null) InAppFileManager(
            widgetBuilderMeta.context,
            widgetBuilderMeta.sdkInstance
        ).getImageFromUrl(
            widgetBuilderMeta.context, widget.component.content, widgetBuilderMeta.payload.campaignId
        ) else null
        // Falls back to the bundled drawable when content is null or the image could not be
        // fetched; decodeResource can still return null, so icon stays nullable.
        val icon: Bitmap? = bitmap ?: BitmapFactory.decodeResource(
            widgetBuilderMeta.context.resources,
            R.drawable.moengage_inapp_close
        )

        // Truncated to Int after scaling, e.g. 42 × 1.5 = 63 px, while 24 × 1.75 = 42 px for the
        // icon.
        val closeButtonContainerSize: Int = (CLOSE_BUTTON_CONTAINER_SIZE * widgetBuilderMeta.densityScale).toInt()
        val closeButtonContainerViewDimension = ViewDimension(closeButtonContainerSize, closeButtonContainerSize)

        val closeIconSize: Int = (CLOSE_ICON_SIZE * widgetBuilderMeta.densityScale).toInt()

        val imageView = ImageView(widgetBuilderMeta.context)
        // Only a non-null icon is scaled; otherwise the ImageView is given a null bitmap and shows
        // nothing.
        val scaledIcon: Bitmap? = if (icon != null) {
            widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : scaling close icon" }
            getScaledBitmap(
                icon,
                viewDimension = ViewDimension(closeIconSize, closeIconSize)
            )
        } else {
            null
        }
        imageView.setImageBitmap(scaledIcon)

        // These are RelativeLayout params, so the view is expected to be placed in a
        // RelativeLayout; width and height are the same, keeping the container square.
        val layoutParams = RelativeLayout.LayoutParams(
            closeButtonContainerViewDimension.width,
            closeButtonContainerViewDimension.height
        )

        val spacing: Int = (MARGIN * widgetBuilderMeta.densityScale).toInt()
        imageView.setPadding(spacing, spacing, spacing, spacing)

        imageView.layoutParams = layoutParams

        // Made clickable so it can take taps; no click listener is attached here.
        imageView.isClickable = true
        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : will return view for widget : $widget" }
        return imageView
    }

    /**
     * The values are density-independent and are multiplied by densityScale before use, then
     * truncated to whole pixels.
     */
    private companion object {
        /**
         * Size of the close button container, leaving room around the icon for the padding.
         */
        const val CLOSE_BUTTON_CONTAINER_SIZE = 42f

        /**
         * Size to which the close icon is scaled.
         */
        const val CLOSE_ICON_SIZE = 24f

        /**
         * Surrounding padding for the icon.
         */
        const val MARGIN = 6f
    }
}
