/*
 * Receives the result of an Amazon video ad request for a CustomVideoPlayer and then starts that
 * player. On failure and on success alike it marks the ad as loaded and calls initializePlayer.
 * Only success first rewrites the player's ad URL, putting the response's custom parameters under
 * cust_params.
 */
package com.velvino.core.nativedetail.player

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.addOrUpdateUriParameter
import unnamed.AdLogger

class CustomVideoPlayerAdCallback(
    private val player: CustomVideoPlayer
) : DTBAdCallback {

    override fun onFailure(adError: AdError) {
        AdLogger.logError(
            "Failed to get the video ad from Amazon",
            adError.message,
            "APP"
        )
        player.adLoaded = true
        player.initializePlayer()
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        LogUtils.LOGD("APP", "Got the video ad from Amazon$dtbAdResponse")

        val customParams = dtbAdResponse.defaultVideoAdsRequestCustomParams
        player.adLoaded = true

        // Joins the parameters as key=value pairs, each followed by &, and a null map leaves the
        // builder empty. With entries a=1 and b=2 it holds a=1&b=2&, and the trim below leaves
        // a=1&b=2.
        val sb = StringBuilder()
        customParams?.let {
            for ((key, value) in it) {
                sb.append(key)
                    .append("=")
                    .append(value)
                    .append("&")
            }
        }

        // Drop the trailing separator
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.lastIndexOf("&"))
        }

        // Expects player.mAdUrl to be set before this callback runs.
        val updatedUrl = addOrUpdateUriParameter(
            player.mAdUrl!!,
            "cust_params",
            sb.toString()
        )

        player.mAdUrl = updatedUrl
        player.initializePlayer()
    }
}
