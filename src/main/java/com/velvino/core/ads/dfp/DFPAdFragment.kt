/*
 * A fragment that shows a single medium-rectangle banner, using the slot id and two request urls
 * that onCreate reads from its arguments. onViewCreated starts the request. The banner replaces
 * the container's contents either through the AdLoader listener or immediately, if the loader
 * already exposes one after loadAd.
 */
package com.velvino.core.ads.dfp

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdSize
import com.velvino.core.ads.dfp.adloader.AdLoader
import com.velvino.core.ads.dfp.adloader.AdLoaderListener
import com.velvino.core.databinding.FragmentDfpAdsBinding
import com.velvino.core.ui.BaseFragment
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.openwrap.banner.POBBannerView

class DFPAdFragment : BaseFragment() {

    private var appSlotId: String? = null
    private var pubUrl: String? = null
    private var dfpUrl: String? = null

    private var _binding: FragmentDfpAdsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding: FragmentDfpAdsBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments all three fields stay null; a single missing key leaves only that
        // field null.
        arguments?.let { bundle ->
            appSlotId = bundle.getString("slot_id")
            pubUrl = bundle.getString("pubUrl")
            dfpUrl = bundle.getString("dfpUrl")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        _binding = FragmentDfpAdsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only dfpUrl is checked; the !! assertions then require appSlotId and pubUrl, so
        // arguments holding dfpUrl without "slot_id" or "pubUrl" throw NullPointerException here.
        if (dfpUrl == null) return
        val loader = AdLoader(requireContext(), AdSize.MEDIUM_RECTANGLE, pobPublisherId = appSlotId!!,
            pobProfileId = 4919,  gamId = "158451", adTagCode = pubUrl!!, secondaryRequestUrl = dfpUrl!!)

        if (loader.listener == null) {
            Log.d(DFP_TAG, " setBannerListener $loader")
            loader.listener = object : AdLoaderListener {
                override fun onAdFailed(error: POBError) {
                    Log.e(DFP_TAG, "Unable to load ad, Error: " + error.errorMessage)
                }

                // Unlike the list row, there is no position check or cache here: each received
                // banner simply replaces the container's contents.
                override fun onAdReceived(pobBannerView: POBBannerView) {
                    Log.d(DFP_TAG, "on Ad Received $loader")
                    binding.adContainer.removeAllViews()
                    binding.adContainer.addView(pobBannerView)
                }
            }

        }

        loader.loadAd()

        // One second later on the main thread, the banner is brought to the front if the loader
        // has one by then.
        Handler(Looper.getMainLooper()).postDelayed({ loader.banner?.bringToFront() }, 1000)

        try {
            loader.banner?.let {
                Log.d(DFP_TAG, " Banner instance attaching : ${it.hashCode()}")
                binding.apply {
                    adContainer.removeAllViews()
                    adContainer.addView(it)
                }
            }
        } catch (e: IllegalStateException) {
            Log.e(DFP_TAG, "Not able to render banner: ${e.message}")
        }
    }

    companion object {

        const val DFP_TAG = "DFPAdFragment"

        /**
         * onCreate reads the keys "slot_id", "pubUrl" and "dfpUrl" from this bundle; a null bundle
         * gives a fragment that never starts a request.
         */
        fun getInstance(bundle: Bundle?): Fragment {
            return DFPAdFragment().apply {
                arguments = bundle
            }
        }
    }
}
