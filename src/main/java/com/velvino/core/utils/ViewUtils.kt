package com.velvino.core.utils

import android.content.Context
import android.view.View

/** Helpers of the compose widgets. */
object ViewUtils {

    /** A live blog shows as live while its status says so ("live" or "1"). */
    fun isLiveBlogActive(context: Context, id: String?, liveblogStatus: String?): Boolean {
        if (id.isNullOrEmpty() || liveblogStatus.isNullOrEmpty()) return false
        return liveblogStatus.equals("live", true) || liveblogStatus == "1"
    }
}

/** Shows the view. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view; it takes no room in the layout. */
fun View.hide() {
    visibility = View.GONE
}
