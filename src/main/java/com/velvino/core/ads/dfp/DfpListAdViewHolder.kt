/*
 * Binds a list row that shows a medium-rectangle banner ad, with an optional promo strip above it
 * for going ad-free. The init block sets colors once from the navigation config. setData then sets
 * up the promo strip from a config object. If a banner is already cached for the position, it
 * reattaches that banner and stops. Otherwise it builds an AdLoader, attaches a listener, requests
 * the ad now and again one second later, and shows any banner the loader already holds. Every
 * banner shown goes through displayAdView and is cached in adViewMap by adapter position.
 */
package com.velvino.core.ads.dfp

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdSize
import com.velvino.core.R
import com.velvino.core.ads.dfp.adloader.AdLoader
import com.velvino.core.ads.dfp.adloader.AdLoaderListener
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.constants.ApplicationConstants
import com.velvino.core.databinding.ViewDfpListAdBinding
import com.velvino.core.livetv.ui.LiveTvActivity
import com.velvino.core.ui.BaseActivity
import com.velvino.core.utils.checkIsNativeHindiSupported
import com.velvino.core.utils.getSectionBgColor
import com.velvino.core.utils.getSectionFontColor
import com.velvino.core.utils.setAndUpdateHaptics
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.openwrap.banner.POBBannerView

class DfpListAdViewHolder(
    val context: Context,
    val binding: ViewDfpListAdBinding,
    val navigationPos: Int,
    private val isHomePage: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds one banner view per adapter position for this holder. A later setData call for the
     * same position reattaches that view instead of loading a new ad.
     */
    val adViewMap: HashMap<Int, View> = HashMap()

    companion object {
        const val TAG = "DfpListAdViewHolder"

    }

    init {
        // A navigationPos of -1 skips the config lookup, so the layout keeps its own colors.
        if (navigationPos != -1) {
            val navData = ConfigManager.getInstance().getNavigation(navigationPos)
            // Colors are applied only when the navigation entry exists and has a non-empty section
            // background color.
            if (navData != null && navData.sectionbgcolor.isNullOrEmpty().not()) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse. In
                // that case the resource default color is used.
                val channelBg: Int = try {
                    Color.parseColor(getSectionBgColor(navData))
                } catch (e: IllegalArgumentException) {
                    ContextCompat.getColor(context, R.color.section_bg_color_for_dfp)
                }
                val channelFontColor: Int = try {
                    Color.parseColor(getSectionFontColor(navData))
                } catch (e: IllegalArgumentException) {
                    ContextCompat.getColor(context, R.color.section_font_color_for_dfp)
                }

                val defaultDfpListBg = ContextCompat.getColor(context, R.color.section_bg_color_for_dfp)
                val defaultDfpFontColor = ContextCompat.getColor(context, R.color.section_font_color_for_dfp)

                // The ad area always takes the default colors. Only the ad-free container and its
                // message take the section colors.
                binding.dfpMainLayout.setBackgroundColor(defaultDfpListBg)
                binding.dfpListLayout.setBackgroundColor(defaultDfpListBg)
                binding.dfpListContainer.setBackgroundColor(defaultDfpListBg)

                binding.adFreeContainer.setBackgroundColor(channelBg)
                binding.textAdvertisement.setTextColor(defaultDfpFontColor)
                binding.adFreeMsg.setTextColor(channelFontColor)
            }
        }
    }

    /**
     * Haptic feedback always runs. The analytics event, the fragment launch and the loader hide
     * run only when the context is a BaseActivity. The tap location is "home" or "listing", taken
     * from isHomePage.
     */
    private fun onAdFreeClicked (view: View){
        setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK)

        if (context is BaseActivity) {
            GA4AnalyticsHandler.ga4ClickEvent(
                context,
                "goadfree",
                "",
                mapOf("taplocation" to if (isHomePage) "home" else "listing"),
                ""
            )
            val fragment = context.launchNdtvPremium()
            context.hideLoader()
            context.addContentFragment(fragment)
        }
    }

    fun setData(
        position: Int,
        dfpSlotIdBig: String,
        dfpSlotIdSmall: String,
        apsSlotID: String,
        isFromPremiumSection: Boolean = false,
        previousViewType: Int
    ) {

        // The promo strip is hidden when native Hindi is supported. Otherwise it is shown only
        // when the config object exists, its status is exactly "1", and it has a non-empty image
        // url.
        if (!checkIsNativeHindiSupported()) {
            val data = ConfigManager.getInstance().getCustomApiObj("listing_adssticker")
            if (data != null) {
                val status = data.status
                if (!TextUtils.isEmpty(status) && status.equals("1")) {
                    // The title is optional; when empty, adFreeMsg keeps its current text.
                    if (!TextUtils.isEmpty(data.title)) {
                        binding.adFreeMsg.text = data.title
                    }
                    if (!TextUtils.isEmpty(data.url)) {
                        binding.adFreeContainer.visibility = View.VISIBLE
                        Glide.with(context)
                            .load(data.url)
                            .into(binding.adFree)
                        // Tapping the image goes through onAdFreeClicked.
                        binding.adFree.setOnClickListener { onAdFreeClicked(it) }
                    }
                }
            }
        } else {
            binding.adFreeContainer.visibility = View.GONE
        }

        // When a banner is cached, this early return skips the margin, the premium colors and any
        // new ad request.
        val prevAddedView: View? = adViewMap[position]
        if (prevAddedView != null) {
            displayAdView(prevAddedView)
            return
        }


        if (ApplicationConstants.SUPPORTED_WIDGETS_FOR_SPACE_ADS.contains(previousViewType)) {
            // This edits the row's existing layout params in place, adding a top margin when the
            // row above is one of the listed widget types.
            val params = binding.root.layoutParams as RecyclerView.LayoutParams
            params.setMargins(0, context.resources.getDimensionPixelSize(R.dimen.margin_20), 0, 0)
        }

        if (isFromPremiumSection) {
            binding.dfpListContainer.setBackgroundResource(R.color.spotlight_dfp_background)
            binding.textAdvertisement.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.spotlight_ads_title_color
                )
            )
        }


        // The bottom view is hidden only inside LiveTvActivity.
        if (context is LiveTvActivity) {
            binding.bottomView?.visibility = View.GONE
        }
        val adLoader = AdLoader(
            context, AdSize.MEDIUM_RECTANGLE, apsSlotID,
            4919, "158451",
            dfpSlotIdSmall, dfpSlotIdBig
        )
        // The listener is set only when the loader has none yet.
        if (adLoader.listener == null) {
            Log.d(TAG, "position ${position + 1} setBannerListener $adLoader")
            adLoader.listener = object : AdLoaderListener {
                override fun onAdFailed(error: POBError) {
                    Log.d(
                        TAG,
                        "position ${position + 1} " + "Unable to load ad, Error: ${error.errorMessage}"
                    )
                }

                override fun onAdReceived(view: POBBannerView) {
                    Log.d(TAG, "position ${position + 1} on Ad Received $adLoader")
                    // An asynchronously received banner is cached before it is shown, so rebinding
                    // this position reuses it.
                    adViewMap[position] = view
                    displayAdView(view)
                }
            }
        }
        // The ad is requested immediately and again after 1000 ms on the main looper. The delayed
        // call uses this same loader instance.
        adLoader.loadAd()

        Handler(Looper.getMainLooper()).postDelayed({
            adLoader.loadAd()
        }, 1000)

        try {
            // Reads whatever banner the loader already holds. If it is non-null, the banner is
            // cached and shown right away without waiting for the listener.
            val adView: POBBannerView? = adLoader.banner
            if (adView != null) {
                Log.d(
                    TAG,
                    "position ${position + 1} Banner instance attaching : ${adView.hashCode()}"
                )
                adViewMap[position] = adView
                displayAdView(adView)
            }
        } catch (e: IllegalStateException) {
            Log.e(
                TAG,
                "position ${position + 1} Not able to render banner: " + e.message
            )
        }
    }

    /**
     * Clears the container first, so it holds exactly one ad view after each call.
     */
    fun displayAdView(view: View) {
        binding.adsContainer.removeAllViews()
        binding.adsContainer.addView(view)
    }
}
