/*
 * Reports AAOS when the device declares the automotive system feature, and otherwise treats the
 * host as projected Android Auto, so no other platform is returned.
 */
package com.ralnodor.ndtvauto.auto.platform

import android.content.Context
import android.content.pm.PackageManager
import com.ralnodor.ndtvauto.auto.analytics.AutoPlatform
import javax.inject.Inject

class DefaultAutoEnvironmentDetector @Inject constructor() : AutoEnvironmentDetector {
    override fun platform(context: Context): AutoPlatform =
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
            AutoPlatform.AAOS
        } else {
            AutoPlatform.ANDROID_AUTO_PROJECTED
        }
}
