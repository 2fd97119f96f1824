/*
 * Builds a styled Button for an in-app widget. Text, colours and an optional app font come from
 * the component's ButtonStyle. The size starts as a percentage of the device dimensions. Padding
 * is then applied and the padded view is measured, so minHeight can raise the height and
 * NON_INTRUSIVE templates can shrink the width. Layout params, margins, a state-list background
 * and text gravity are added last. The updateStartFocusView callback is told about the button when
 * its style defines a focused state.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.utils.transformToPx
import com.moengage.inapp.internal.getUnspecifiedViewDimension
import com.moengage.inapp.internal.engine.applyBackgroundToView
import com.moengage.inapp.internal.engine.getFontColorStateList
import com.moengage.inapp.internal.engine.getStateLisDrawable
import com.moengage.inapp.internal.engine.setLayoutGravity
import com.moengage.inapp.internal.engine.viewAlignmentToGravity
import com.moengage.inapp.internal.engine.utils.getPrimaryContainerStyle
import com.moengage.inapp.internal.engine.utils.getViewDimensionsFromPercentage
import com.moengage.inapp.internal.engine.utils.transformMargin
import com.moengage.inapp.internal.engine.utils.transformPadding
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.style.ButtonStyle

/**
 * updateStartFocusView receives the created button, but only when its style has a
 * focusedStateStyle.
 */
internal class ButtonWidget(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val updateStartFocusView: (view: View) -> Unit
) : BaseWidget(widgetBuilderMeta) {

    private val tag = "InApp_8.7.1_ButtonWidget"

    override fun create(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: ViewDimension
    ): View {
        widgetBuilderMeta.sdkInstance.logger.log(
            message = { "$tag create() : widget: $widget" }
        )

        val buttonView = Button(widgetBuilderMeta.context)
        setTextContent(buttonView, widget.component)

        // Assumes the widget's style is a ButtonStyle; any other style type makes this cast throw.
        val buttonStyle = widget.component.style as ButtonStyle
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag style: $buttonStyle"
        }

        buttonView.textSize = buttonStyle.font.size
        buttonView.setTextColor(getFontColorStateList(widgetBuilderMeta.sdkInstance, buttonStyle))

        val resourceId: Int = widgetBuilderMeta.context.resources.getIdentifier(
            buttonStyle.font.name, "font",
            widgetBuilderMeta.context.packageName
        )

        // getIdentifier returns 0 when the app package has no font resource with that name, so the
        // button then keeps its default typeface.
        if (resourceId > 0) {
            buttonView.typeface = ResourcesCompat.getFont(widgetBuilderMeta.context, resourceId)
        }

        val expectedViewDimension = getViewDimensionsFromPercentage(
            widgetBuilderMeta.viewCreationMeta.deviceDimensions,
            widget.component.style
        )
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag viewDimension after percentage conversion: $expectedViewDimension"
        }

        // adding padding
        val spacing =
            transformPadding(buttonStyle.padding, widgetBuilderMeta.viewCreationMeta.deviceDimensions)
        widgetBuilderMeta.sdkInstance.logger.log { "$tag padding: $spacing" }

        buttonView.setPadding(spacing.left, spacing.top, spacing.right, spacing.bottom)

        // Padding must be set before this call, because this size is taken from the button with
        // its text and padding already applied.
        val viewDimensionsAfterPadding = getUnspecifiedViewDimension(buttonView)
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag viewDimension after padding: $viewDimensionsAfterPadding"
        }

        val minHeight = transformToPx(widgetBuilderMeta.context, buttonStyle.minHeight)
        widgetBuilderMeta.sdkInstance.logger.log { "$tag minHeight: $minHeight" }

        // Only the height can change here, and only upward past the content. With a padded content
        // height of 80 px and a minHeight of 96 px, the height becomes 96. With a content height
        // of 120 px, the percentage-derived height stays, not 120.
        if (minHeight > viewDimensionsAfterPadding.height) {
            expectedViewDimension.height = minHeight
        }

        // For NON_INTRUSIVE templates the excluded width is taken off, so an expected width of 600
        // px with toExclude.width 100 px gives 500 px.
        if (widgetBuilderMeta.payload.templateType == "NON_INTRUSIVE") {
            expectedViewDimension.width -= toExclude.width
        }
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag viewDimension after min height check: $expectedViewDimension"
        }

        val layoutParams: LinearLayout.LayoutParams
        // When the primary container has a displaySize, the button fills the parent's width and
        // only the computed height is used.
        if (getPrimaryContainerStyle(widgetBuilderMeta.payload).displaySize != null) {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                expectedViewDimension.height
            )
        } else {
            layoutParams = LinearLayout.LayoutParams(
                expectedViewDimension.width,
                expectedViewDimension.height
            )
        }
        // Gravity within the parent is set from the parent's orientation and the button's style.
        layoutParams.setLayoutGravity(parentOrientation, buttonStyle)

        val margin: Spacing =
            transformMargin(widgetBuilderMeta.viewCreationMeta.deviceDimensions, buttonStyle.margin)
        layoutParams.setMargins(margin.left, margin.top, margin.right, margin.bottom)

        buttonView.layoutParams = layoutParams
        // The background is a state-list drawable built from the style and scaled by densityScale,
        // so each view state can look different.
        buttonView.applyBackgroundToView(
            getStateLisDrawable(
                widgetBuilderMeta.sdkInstance,
                widgetBuilderMeta.densityScale,
                buttonStyle
            )
        )

        // Text is always centred. A mapped text alignment is OR-ed onto CENTER, and an alignment
        // with no mapping leaves plain CENTER.
        val gravity = viewAlignmentToGravity(buttonStyle.textAlignment)
        buttonView.gravity =
            if (gravity != null) Gravity.CENTER.or(gravity) else Gravity.CENTER

        if (buttonStyle.focusedStateStyle != null) {
            updateStartFocusView(buttonView)
        }

        return buttonView
    }
}
