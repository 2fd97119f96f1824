/*
 * Logs every in-app message shown and dismissed event along with its data. Neither callback does
 * anything else.
 */
package com.velvino.core.moengage.inapp

import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.model.InAppData
import com.velvino.core.utils.LogUtils

class MoEngageInAppLifecycleCallbacks : InAppLifeCycleListener {
  override fun onDismiss(data: InAppData) {
    LogUtils.LOGD(" onDismiss() Data:",data.toString())
  }

  override fun onShown(data: InAppData) {
    LogUtils.LOGD(" onShown() Data:",data.toString())
  }
}
