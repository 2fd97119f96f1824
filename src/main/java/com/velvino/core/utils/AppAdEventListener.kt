/*
 * Reports pre-roll ad load and completion to both analytics handlers. Each report carries the live
 * or VOD ad URL, which is chosen once from preferences when the listener is built.
 */
package com.velvino.core.utils

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.google.ads.interactivemedia.v3.api.AdEvent
import com.velvino.core.analytics.GAHandler
import com.velvino.core.analytics.GTMHandler

class AppAdEventListener(val context: Context, isVOD : Boolean) : AdEvent.AdEventListener {
    private var mPreRollAdUrl : String = ""
    init {
        // The live URL is always read first and is only replaced when isVOD is true.
        mPreRollAdUrl = NdtvTvPreference.getInstance().getStringValue(Constant.PREROLL_LIVE_ADS_URL, "")
        if(isVOD){
            mPreRollAdUrl = NdtvTvPreference.getInstance().getStringValue(Constant.PREROLL_VOD_ADS_URL, "")
        }
    }
    override fun onAdEvent(adEvent: AdEvent) {
        // Only LOADED and COMPLETED are reported, and every other event type is ignored.
        when (adEvent.type) {
            AdEvent.AdEventType.LOADED -> {
                GAHandler.getInstance(context).SendEvent(Constant.GA_PREROLL_ADS_NAME, "Play Ad", mPreRollAdUrl, System.currentTimeMillis())
                GTMHandler.pushScreenEvent(context, Constant.GA_PREROLL_ADS_NAME, "Play Ad", mPreRollAdUrl, System.currentTimeMillis())
            }
            AdEvent.AdEventType.COMPLETED -> {
                // The completion report is posted to the main looper and runs 2000 ms later. Until
                // then the posted block holds the context, and its timestamp is taken when it
                // runs, not when the event arrived.
                Handler(Looper.getMainLooper()).postDelayed({
                    GAHandler.getInstance(context).SendEvent(Constant.GA_PREROLL_ADS_NAME, "Completed Ad", mPreRollAdUrl, System.currentTimeMillis())
                    GTMHandler.pushScreenEvent(context, Constant.GA_PREROLL_ADS_NAME, "Completed Ad", mPreRollAdUrl, System.currentTimeMillis())
                },2000)

            }
            else -> {}
        }
    }
}
