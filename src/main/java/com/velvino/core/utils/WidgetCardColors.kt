/*
 * Groups three nullable colour strings for a widget card: background, gradient and text.
 */
package com.velvino.core.utils

data class WidgetCardColors(
    val background: String?,
    val gradient: String?,
    val text: String?
)
