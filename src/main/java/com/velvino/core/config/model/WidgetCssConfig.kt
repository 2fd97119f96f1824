/*
 * Holds a list of Css entries, which may be null.
 */
package com.velvino.core.config.model

data class WidgetCssConfig(
    val css: List<Css>?
)
