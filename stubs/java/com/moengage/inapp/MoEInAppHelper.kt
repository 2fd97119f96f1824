// Stand-in for the MoEngage SDK's in-app messaging API (com.moengage.inapp), not served on Maven Central.
// There are no campaigns, so showInApp shows nothing and the listeners are kept but never called.
package com.moengage.inapp

import android.content.Context
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.listeners.OnClickActionListener

class MoEInAppHelper private constructor() {
    private var clickActionListener: OnClickActionListener? = null
    private val lifeCycleListeners = LinkedHashSet<InAppLifeCycleListener>()

    fun setClickActionListener(listener: OnClickActionListener) {
        clickActionListener = listener
    }

    fun addInAppLifeCycleListener(listener: InAppLifeCycleListener) {
        lifeCycleListeners.add(listener)
    }

    fun showInApp(context: Context) {}

    companion object {
        private val instance = MoEInAppHelper()

        @JvmStatic
        fun getInstance(): MoEInAppHelper = instance
    }
}
