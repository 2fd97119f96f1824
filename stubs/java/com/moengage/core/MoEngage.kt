// Stand-in for the MoEngage SDK's public core API (com.moengage.core), which Maven Central does not serve.
// The instance only keeps its settings: nothing is sent anywhere.
package com.moengage.core

import android.app.Application
import android.content.Context
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.MoEngageEnvironmentConfig
import com.moengage.core.config.NotificationConfig

enum class DataCenter { DATA_CENTER_1, DATA_CENTER_2, DATA_CENTER_3, DATA_CENTER_4 }

class MoEngage private constructor(val builder: Builder) {

    class Builder(val application: Application, val appId: String, val dataCenter: DataCenter) {
        internal var notificationConfig: NotificationConfig? = null
        internal var logConfig: LogConfig? = null
        internal var fcmConfig: FcmConfig? = null
        internal var environmentConfig: MoEngageEnvironmentConfig? = null

        fun configureNotificationMetaData(config: NotificationConfig) = apply { notificationConfig = config }
        fun configureLogs(config: LogConfig) = apply { logConfig = config }
        fun configureFcm(config: FcmConfig) = apply { fcmConfig = config }
        fun configureMoEngageEnvironment(config: MoEngageEnvironmentConfig) = apply { environmentConfig = config }
        fun build(): MoEngage = MoEngage(this)
    }

    companion object {
        @Volatile
        internal var defaultInstance: MoEngage? = null

        /**
         * Only the instance is stored here, whereas MoEngage starts its SDK with these settings.
         */
        @JvmStatic
        fun initialiseDefaultInstance(moEngage: MoEngage) {
            defaultInstance = moEngage
        }
    }
}

/** Event attributes, kept in insertion order. */
class Properties {
    private val attributes = LinkedHashMap<String, Any?>()

    fun addAttribute(name: String, value: Any?): Properties {
        attributes[name] = value
        return this
    }
}

object MoECoreHelper {
    /**
     * Does nothing in this stub, whereas MoEngage clears the logged-in user's data.
     */
    @JvmStatic
    fun logoutUser(context: Context) {
    }
}

object MoESdkStateHelper {
    @JvmStatic
    fun enableAdIdTracking(context: Context) {
    }
}
