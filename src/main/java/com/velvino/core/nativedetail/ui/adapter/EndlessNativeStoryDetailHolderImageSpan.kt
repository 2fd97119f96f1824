/*
 * A clickable span whose click passes the clicked view to the holder's showTooltip.
 */
package com.velvino.core.nativedetail.ui.adapter

import android.text.style.ClickableSpan
import android.view.View

class EndlessNativeStoryDetailHolderImageSpan(private val holder: EndlessNativeStoryDetailHolder) : ClickableSpan() {
    override fun onClick(view: View) {
        holder.showTooltip(view)
    }
}
