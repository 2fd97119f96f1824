/*
 * A WebView that decides on each touch whether its parent may intercept touch events. Every
 * onTouchEvent passes disallowIntercept to the parent request.
 */
package com.velvino.core.nativedetail.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class TrendingWebview : WebView {
    var disallowIntercept = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    public override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Once scrolling is clamped at an edge, interception is allowed again until the next touch
        // event applies disallowIntercept.
        requestDisallowInterceptTouchEvent(false)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        requestDisallowInterceptTouchEvent(disallowIntercept)
        return super.onTouchEvent(event)
    }
}
