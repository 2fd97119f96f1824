// Stand-in for the MoEngage SDK's in-app listener interfaces (com.moengage.inapp.listeners), not served on Maven Central.
package com.moengage.inapp.listeners

import com.moengage.inapp.model.ClickData
import com.moengage.inapp.model.InAppData

interface OnClickActionListener {
    fun onClick(data: ClickData): Boolean
}

interface InAppLifeCycleListener {
    fun onShown(data: InAppData)
    fun onDismiss(data: InAppData)
}
