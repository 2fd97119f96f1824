/*
 * Shows a medium-rectangle banner in a RecyclerView list row and keeps each received banner view
 * per adapter position, so a row bound again reuses its view instead of making a new request.
 * setData records the bound position and shows a cached view if there is one. Otherwise it builds
 * an AdLoader whose listener stores and shows the banner only while the holder is still bound to
 * that position. The same call sets up an optional ad-free promo sticker from remote config, and
 * init colours the row once from the navigation section's colours.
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
import com.velvino.core.databinding.CardViewDfpListAdBinding
import com.velvino.core.ui.BaseActivity
import com.velvino.core.utils.checkIsNativeHindiSupported
import com.velvino.core.utils.getSectionBgColor
import com.velvino.core.utils.getSectionFontColor
import com.velvino.core.utils.setAndUpdateHaptics
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.openwrap.banner.POBBannerView

class CardViewDfpListAdViewHolder(val context: Context, val binding: CardViewDfpListAdBinding,
                                  val navigationPos: Int) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Banner views keyed by adapter position; nothing here removes entries, so every cached view
     * stays referenced for as long as this holder lives.
     */
    val adViewMap: HashMap<Int, View> = HashMap()

    /**
     * Position most recently passed to setData; starting at -1 means no loader callback can match
     * before the first bind, and later it lets a late callback see that this recycled holder now
     * shows another row.
     */
    private var boundPosition = -1

    /**
     * Replaces whatever the ad container holds with the given view, so switching between cached
     * banners never stacks two ads in one row.
     */
    fun displayAdView(view: View) {
        binding.adsContainer.removeAllViews()
        binding.adsContainer.addView(view)
    }

    fun setData(position: Int, dfpUrl: String, pubUrl: String, apsSlotID: String) {
        boundPosition = position
        // get from cache
        adViewMap[position]?.let {
            displayAdView(it)
            return
        }

        val loader = AdLoader(context, AdSize.MEDIUM_RECTANGLE, pobPublisherId = apsSlotID, pobProfileId = 4919,
            gamId = "158451", adTagCode = pubUrl, secondaryRequestUrl = dfpUrl)

        if (loader.listener == null) {
            Log.d(TAG, "position ${position + 1} setBannerListener $loader")
            loader.listener = object : AdLoaderListener {
                override fun onAdFailed(error: POBError) {
                    Log.d(TAG, "position ${position + 1} Unable to load ad, Error: " + error.errorMessage)
                }

                override fun onAdReceived(pobBannerView: POBBannerView) {
                    Log.d(TAG, "position ${position + 1} on Ad Received $loader")
                    // The holder may have been rebound while the request was in flight: if the
                    // load started for position 3 but the holder is now bound to 7, the banner is
                    // neither cached nor shown, so it cannot appear in the wrong row.
                    if (boundPosition != position) return
                    adViewMap[position] = pobBannerView
                    displayAdView(pobBannerView)
                }
            }
        }

        loader.loadAd()

        // One second later on the main thread, the banner is raised above its sibling views if the
        // loader has one by then.
        Handler(Looper.getMainLooper()).postDelayed(Runnable { loader.banner?.bringToFront() }, 1000)

        // If the loader already exposes a banner right after loadAd, it is cached and shown at
        // once without waiting for the listener; an IllegalStateException while attaching is
        // logged and not rethrown.
        try {
            loader.banner?.let {
                Log.d(TAG, "position ${position + 1} Banner instance attaching : ${it.hashCode()}")
                adViewMap[position] = it
                displayAdView(it)
            }
        } catch (e: IllegalStateException) {
            Log.e(TAG, "position ${position + 1} Not able to render banner: ${e.message}")
        }
        /*
        * AdFree Container
         */
        val mAdFreeContainer = binding.adFreeContainer
        val mAdFreeImage = binding.adFree
        val mAdFreeMsg = binding.adFreeMsg
        // The sticker is set up only when checkIsNativeHindiSupported returns false and the config
        // item's status is exactly "1"; a title only changes the message text, and the container
        // is made visible only when an image url is present.
        if (!checkIsNativeHindiSupported()) {
            val adFree = ConfigManager.getInstance().getCustomApiObj("listing_adssticker")
            if (adFree != null && !TextUtils.isEmpty(adFree.status) && adFree.status == "1") {
                if (!TextUtils.isEmpty(adFree.title)) {
                    mAdFreeMsg.text = adFree.title
                }
                if (!TextUtils.isEmpty(adFree.url)) {
                    mAdFreeContainer.visibility = View.VISIBLE
                    Glide.with(context).load(adFree.url).into(mAdFreeImage)
                    // A tap logs a click event and, only when the context is a BaseActivity, hides
                    // the loader and adds the fragment returned by the activity's premium launch
                    // method.
                    mAdFreeImage.setOnClickListener {
                        mAdFreeImage.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)
                        if (context is BaseActivity) {
                            GA4AnalyticsHandler.ga4ClickEvent(context,
                                    "goadfree", "", mapOf("taplocation" to "home"), "")
                            context.launchNdtvPremium().let { fragment ->
                                context.apply {
                                    hideLoader()
                                    addContentFragment(fragment)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {

        const val TAG = "DfpListAdViewHolder"
    }

    /**
     * Runs once per holder, so the colours come from the navigation passed at construction and not
     * from each bound row; -1 skips the lookup entirely.
     */
    init {
        if (navigationPos != -1) {
            ConfigManager.getInstance().getNavigation(navigationPos)?.let { navigation ->
                if (!navigation.sectionbgcolor.isNullOrEmpty()) {
                    //Section bg color
                    val sectionBgColor = try {
                        // A colour string that Color.parseColor rejects throws
                        // IllegalArgumentException and falls back to the DFP resource colour.
                        Color.parseColor(navigation.getSectionBgColor())
                    } catch (e: IllegalArgumentException) {
                        ContextCompat.getColor(context, R.color.section_bg_color_for_dfp)
                    }

                    //Section font color
                    val sectionFontColor = try {
                        Color.parseColor(navigation.getSectionFontColor())
                    } catch (e: IllegalArgumentException) {
                        ContextCompat.getColor(context, R.color.section_font_color_for_dfp)

                    }

                    // The main layouts and the advertisement label always use the resource
                    // colours; only the ad-free container and its message take the parsed section
                    // colours.
                    val sectionBgColorForDFP = ContextCompat.getColor(context, R.color.section_bg_color_for_dfp)
                    val sectionFontColorForDFP = ContextCompat.getColor(context, R.color.section_font_color_for_dfp)
                    binding.dfpMainLayout.setBackgroundColor(sectionBgColorForDFP)
                    binding.dfpListLayout.setBackgroundColor(sectionBgColorForDFP)
                    binding.dfpListContainer.setBackgroundColor(sectionBgColorForDFP)
                    binding.adFreeContainer.setBackgroundColor(sectionBgColor)
                    binding.textAdvertisement.setTextColor(sectionFontColorForDFP)
                    binding.adFreeMsg.setTextColor(sectionFontColor)
                }
            }
        }
    }
}
