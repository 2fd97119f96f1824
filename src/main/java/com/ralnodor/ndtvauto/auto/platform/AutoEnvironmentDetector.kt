package com.ralnodor.ndtvauto.auto.platform

import android.content.Context
import com.ralnodor.ndtvauto.auto.analytics.AutoPlatform

/** Identifies which car-playable surface the host is currently running on. */
interface AutoEnvironmentDetector {
    /**
     * Takes a Context so implementations can inspect the device at call time.
     */
    fun platform(context: Context): AutoPlatform
}
