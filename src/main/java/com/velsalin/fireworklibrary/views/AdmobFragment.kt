/*
 * Renders an AdMob unified native ad inside native_ad_container whenever the now-playing stream
 * emits this fragment's videoId. populateNativeAd chooses a layout from the ad's assets, fills and
 * registers each asset view, and then binds the ad to the view. The ad is destroyed and nulled in
 * onDestroyView, while the subscription lasts until onDestroy. In that gap the nativeAd null check
 * keeps the subscriber from rendering.
 */
package com.velsalin.fireworklibrary.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.velsalin.fireworklibrary.FireworkSDK
import com.velsalin.fireworklibrary.R
import io.reactivex.disposables.Disposable

class AdmobFragment(var nativeAd: UnifiedNativeAd?, private val videoId: String?) : Fragment() {
    var rootView: View? = null
    var nativeAdContainer: FrameLayout? = null
    var disposable: Disposable? = null

    /**
     * Leaves both values null, so rendering never happens because the subscriber requires a
     * non-null nativeAd.
     */
    constructor() : this(null, null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.admob_fragment, container, false)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rootView = null
        // Nulling the field makes the still-live subscriber skip rendering, since it checks
        // nativeAd first.
        nativeAd?.destroy()
        nativeAd = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView?.let {
            nativeAdContainer = it.findViewById(R.id.native_ad_container)
        }

        disposable = FireworkSDK.nowPlayingDataModel?.nowPlayingFlowable?.subscribe { active ->
            if (active == videoId && nativeAd != null) {
                nativeAdContainer?.let {c->
                    nativeAd?.let {n ->
                        populateNativeAd(c, n)
                    }
                }
            }
        }
    }

    fun populateNativeAd(parent: ViewGroup, nativeAd: UnifiedNativeAd) {
        // Clears the container so repeated calls replace the ad view instead of stacking copies.
        parent.removeAllViews()
        var nativeAdView: UnifiedNativeAdView
        //TODO create refactor and make less ugly
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // ads with a store listing use the app install layout
        var appInstall = false
        when {
            nativeAd.store.isNullOrEmpty() -> {
                // Without a store, the layout depends on whether the ad has an icon.
                nativeAdView = if (nativeAd.icon == null) {
                    inflater.inflate(R.layout.ad_unified_no_icon, parent, true).findViewById(R.id.native_ad_view)
                } else {
                    inflater.inflate(R.layout.ad_unified, parent, true).findViewById(R.id.native_ad_view)
                }

                val mediaView = nativeAdView.findViewById<MediaView?>(R.id.media_view)
                if (mediaView != null) {
                    val mc = nativeAd.mediaContent
                    val aspect = mc.aspectRatio
                    mediaView.setMediaContent(nativeAd.mediaContent)
                    val layout = mediaView.parent as ConstraintLayout
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(layout)
                    // The ratio string is width:height. An aspect of 1.7777778 gives
                    // "1.7777778:1", so the media view's height becomes its width divided by about
                    // 1.78.
                    constraintSet.setDimensionRatio(R.id.media_view, "$aspect:1")
                    constraintSet.applyTo(layout)
                }
                nativeAdView.mediaView = mediaView

                // In this layout the advertiser text goes into the view with id ad_headline, and
                // the headline goes into ad_body.
                val adAdvertiser = nativeAdView.findViewById<TextView?>(R.id.ad_headline)
                adAdvertiser?.text = nativeAd.advertiser
                nativeAdView.advertiserView = adAdvertiser

                val adHeadline = nativeAdView.findViewById<TextView?>(R.id.ad_body)
                adHeadline?.text = nativeAd.headline
                nativeAdView.headlineView = adHeadline

            }
            else -> {
                appInstall = true
                nativeAdView = inflater.inflate(R.layout.native_app_install, parent, true).findViewById(R.id.native_ad_view)

                // Same media sizing as the branch above, applied to the app install layout.
                val mediaView = nativeAdView.findViewById<MediaView?>(R.id.media_view)
                if (mediaView != null) {
                    val mc = nativeAd.mediaContent
                    val aspect = mc.aspectRatio
                    mediaView.setMediaContent(nativeAd.mediaContent)
                    val layout = mediaView.parent as ConstraintLayout
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(layout)
                    constraintSet.setDimensionRatio(R.id.media_view, "$aspect:1")
                    constraintSet.applyTo(layout)
                }
                nativeAdView.mediaView = mediaView

                val adHeadline = nativeAdView.findViewById<TextView?>(R.id.ad_headline)
                adHeadline?.text = nativeAd.headline
                nativeAdView.headlineView = adHeadline

                // The body view is registered only when there is body text, so an empty body
                // leaves it unbound.
                if (!nativeAd.body.isNullOrEmpty()) {
                    val adBody = nativeAdView.findViewById<TextView?>(R.id.ad_body)
                    adBody?.text = nativeAd.body
                    nativeAdView.bodyView = adBody
                }

            }
        }

        // Both layouts share the call-to-action button.
        val btn = nativeAdView.findViewById<Button?>(R.id.ad_cta)
        btn?.text = nativeAd.callToAction
        nativeAdView.callToActionView = btn

        // Outside the app install layout, the body is shown in long_description and registered as
        // the body view.
        if (!appInstall) {
            val textView = nativeAdView.findViewById<TextView?>(R.id.long_description)
            textView?.text = nativeAd.body
            nativeAdView.bodyView = textView
        }

        // The icon is bound only if the ad provides one, shown over a light gray background.
        if (nativeAd.icon != null) {
            val adAppIcon = nativeAdView.findViewById<ImageView?>(R.id.ad_app_icon)
            adAppIcon?.let {
                adAppIcon.background = ColorDrawable(Color.LTGRAY)
                it.setImageDrawable(nativeAd.icon?.drawable)
            }
            nativeAdView.iconView = adAppIcon
        }

        // Called last, after every asset view is registered on nativeAdView.
        nativeAdView.setNativeAd(nativeAd)
    }

}
