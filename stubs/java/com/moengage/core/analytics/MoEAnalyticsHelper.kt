// Stand-in for the MoEngage SDK's MoEAnalyticsHelper (com.moengage.core.analytics), not served on Maven Central.
// Attribute and event calls return without sending anything.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.model.AppStatus

object MoEAnalyticsHelper {
    fun setUserAttribute(context: Context, name: String, value: Any?) {}
    fun setUniqueId(context: Context, uniqueId: Any?) {}
    fun setAlias(context: Context, alias: Any?) {}
    fun setEmailId(context: Context, emailId: String?) {}
    fun setMobileNumber(context: Context, mobileNumber: String?) {}
    fun setUserName(context: Context, userName: String?) {}
    fun setLocation(context: Context, latitude: Double, longitude: Double) {}
    fun setAppStatus(context: Context, status: AppStatus) {}
    fun trackEvent(context: Context, eventName: String, properties: Properties) {}
}
