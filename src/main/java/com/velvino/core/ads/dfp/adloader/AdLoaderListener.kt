/*
 * Callbacks from an ad loader: either a loaded banner view or a load error.
 */
package com.velvino.core.ads.dfp.adloader

import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.openwrap.banner.POBBannerView

interface AdLoaderListener {
    fun onAdReceived(view: POBBannerView)
    fun onAdFailed(error: POBError)
}
