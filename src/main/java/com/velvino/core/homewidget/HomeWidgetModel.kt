/*
 * Mutable holder for news and election URLs, their status codes, and widget items.
 */
package com.velvino.core.homewidget

data class HomeWidgetModel(
    var newsUrl: String? = "",
    var newsStatus: Int = 0,
    var widgetItems: List<WidgetItems>? = emptyList(),
    var electionUrl: String? = "",
    var elctionStatus: Int = 0
)
