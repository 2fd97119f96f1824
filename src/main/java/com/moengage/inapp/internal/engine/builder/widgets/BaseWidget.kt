/*
 * Defines the shared base for in-app widget builders, where each subclass turns an InAppWidget
 * into an Android View through create. The builders draw the context, SDK instance and payload
 * they need from the WidgetBuilderMeta held here.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.widget.TextView
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.ImageNotFoundException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import com.moengage.inapp.internal.model.InAppComponent
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.Orientation
import android.view.View
import java.io.IOException

internal abstract class BaseWidget(internal val widgetBuilderMeta: WidgetBuilderMeta) {

    @Throws(
        CouldNotCreateViewException::class,
        ImageNotFoundException::class,
        VideoNotFoundException::class,
        IOException::class
    )
    abstract fun create(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: ViewDimension
    ): View

    /**
     * Copies the component's content into the view and turns off all-caps, so the text is shown
     * exactly as given even if the view's theme would capitalise it.
     */
    internal fun setTextContent(view: TextView, component: InAppComponent) {
        view.text = component.content
        view.isAllCaps = false
    }
}
