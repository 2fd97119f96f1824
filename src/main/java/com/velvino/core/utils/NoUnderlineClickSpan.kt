/*
 * A ClickableSpan that draws its text in hyper_link_color without an underline. onClick does
 * nothing, so subclasses override it to handle taps.
 */
package com.velvino.core.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.velvino.core.R

open class NoUnderlineClickSpan(val context: Context) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(context, R.color.hyper_link_color)
    }

    override fun onClick(widget: View) {
    }
}
