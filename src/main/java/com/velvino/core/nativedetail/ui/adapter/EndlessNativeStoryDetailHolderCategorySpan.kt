/*
 * A clickable span for the category text in a story detail holder. A click counts an interaction
 * and starts the category deeplink download, but only when the holder's context is a BaseActivity.
 * Drawing colors the span with the hyperlink color, skipping this step when there is no context,
 * and removes the underline.
 */
package com.velvino.core.nativedetail.ui.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.velvino.core.R
import com.velvino.core.ui.BaseActivity

class EndlessNativeStoryDetailHolderCategorySpan(private val holder: EndlessNativeStoryDetailHolder) : ClickableSpan() {
    override fun onClick(textView: View) {
        if (holder.mContext != null && holder.mContext is BaseActivity) {
            (holder.mContext as BaseActivity).setInteractionCount()
            holder.downloadCategoryDeeplinkData()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        if (holder.mContext != null) {
            ds.color = ContextCompat.getColor(
                holder.mContext!!,
                R.color.hyper_link_color
            )
        }
        holder.binding.pubCategoryName.invalidate()
        ds.isUnderlineText = false
    }
}
