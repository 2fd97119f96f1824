/*
 * WebView that, while its page can scroll sideways, tells parent views whether to keep
 * intercepting touches according to disallowIntercept, and hands interception back to the parents
 * whenever it overscrolls.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class HorizontalScrollWebview : WebView {
    var disallowIntercept = false
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    public override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Re-enables parent interception at the edge, so an enclosing scroller can take over the
        // gesture.
        this.requestDisallowInterceptTouchEvent(false)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Pages that cannot scroll either way leave the parent's interception unchanged.
        if (this.canScrollHorizontally(-1) || this.canScrollHorizontally(1)) {
            this.requestDisallowInterceptTouchEvent(disallowIntercept)
        }
        return super.onTouchEvent(event)
    }
}
