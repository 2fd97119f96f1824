// Stand-in for the MoEngage SDK's configuration types (com.moengage.core.config), not served on Maven Central.
package com.moengage.core.config

import com.moengage.core.model.environment.MoEngageEnvironment

class NotificationConfig(
    val smallIcon: Int,
    val largeIcon: Int,
    val notificationColor: Int,
    val isMultipleNotificationInDrawerEnabled: Boolean,
    val isBuildingBackStackEnabled: Boolean,
    val isLargeIconDisplayEnabled: Boolean
)

class LogConfig(val level: Int, val isEnabledForReleaseBuild: Boolean)

class FcmConfig(val isRegistrationEnabled: Boolean)

class MoEngageEnvironmentConfig(val environment: MoEngageEnvironment)
