/*
 * Makes an inline image tappable: this URLSpan covers the image's range, and tapping it opens
 * ImageDisplayActivity with the image's source under "IMG_URL", but only when that source is
 * non-empty.
 */
package com.velvino.core.ui.captextview

import android.content.Intent
import android.text.TextUtils
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.view.View
import com.velvino.core.nativedetail.ui.ImageDisplayActivity

class ImageSourceSpan(val span: ImageSpan, url: String?) : URLSpan(url) {

    override fun onClick(widget: View) {

        if(!TextUtils.isEmpty(span.source)){
            val intent = Intent(widget.context, ImageDisplayActivity::class.java)
            intent.putExtra("IMG_URL",span.source)
            widget.context.startActivity(intent)
        }
    }
}
