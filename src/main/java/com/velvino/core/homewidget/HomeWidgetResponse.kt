/*
 * Holds a widget type and its sections; the no-arg constructor leaves both empty.
 */
package com.velvino.core.homewidget

data class HomeWidgetResponse(
        var type: String,
        var section: ArrayList<WidgetSection>
) {
    constructor() : this("", ArrayList<WidgetSection>())
}
