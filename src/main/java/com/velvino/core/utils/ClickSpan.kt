/*
 * Clickable span base that keeps the text's own look, without link colour or underline, and
 * ignores clicks unless subclassed.
 */
package com.velvino.core.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class ClickSpan(val context: Context) : ClickableSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        // No-op
    }

    override fun onClick(widget: View) {
        // No-op
    }
}
