/*
 * Reports each IMA ad error to both analytics handlers. Each report carries the pre-roll ad URL,
 * which is read from preferences once when the listener is built. When isVOD is true, the VOD URL
 * key replaces the live one.
 */
package com.velvino.core.utils

import android.content.Context

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.velvino.core.analytics.GAHandler
import com.velvino.core.analytics.GTMHandler

class AppAdErrorListener(val context: Context , isVOD : Boolean) : AdErrorEvent.AdErrorListener {
    private var mPreRollAdUrl : String = ""
    init {
        mPreRollAdUrl = NdtvTvPreference.getInstance().getStringValue(Constant.PREROLL_LIVE_ADS_URL, "")
        if(isVOD){
            mPreRollAdUrl = NdtvTvPreference.getInstance().getStringValue(Constant.PREROLL_VOD_ADS_URL, "")
        }
    }
    override fun onAdError(adErrorEvent: AdErrorEvent) {
        // The event label is the stored URL and the error message joined by a comma and a space,
        // so a blank URL leaves a leading ", ".
        GAHandler.getInstance(context).SendEvent(Constant.GA_PREROLL_ADS_NAME, "Error Ad", mPreRollAdUrl + ", " + adErrorEvent.error.message, System.currentTimeMillis())
        GTMHandler.pushScreenEvent(context, Constant.GA_PREROLL_ADS_NAME, "Error Ad", mPreRollAdUrl + ", " + adErrorEvent.error.message, System.currentTimeMillis())
    }
}
