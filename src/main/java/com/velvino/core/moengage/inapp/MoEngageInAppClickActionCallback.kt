package com.velvino.core.moengage.inapp

import android.content.Intent
import android.text.TextUtils
import com.moengage.inapp.listeners.OnClickActionListener
import com.moengage.inapp.model.ClickData
import com.moengage.inapp.model.actions.NavigationAction
import com.velvino.core.NdtvApplication
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.LogUtils

class MoEngageInAppClickActionCallback : OnClickActionListener {
  override fun onClick(data: ClickData): Boolean {
    LogUtils.LOGD(" onClick()",data.toString())
    // The safe cast yields null if the action is not a NavigationAction.
    val url = (data.action as? NavigationAction)?.navigationUrl
        // isEmpty is true for both null and "", so a missing URL falls through to return false.
        if(!TextUtils.isEmpty(url)) {
            val intent = Intent(NdtvApplication.getApplication(), HomeActivity::class.java)
                    .putExtra("app_links", url)
                    .putExtra("from_moengage", true)
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
           NdtvApplication.getApplication().startActivity(intent)
            // return true when we want to handle the click action
            return true
        }
    // return false when the click action is not handled here
    return false
  }

}
