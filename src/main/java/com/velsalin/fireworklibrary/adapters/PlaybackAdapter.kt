/*
 * Pager adapter over a growing video list, one page per video, in which the next built page can be
 * swapped for an ad. setAd arms displayAd. The next getItem call, at whatever position, then
 * builds an AdContainerFragment for that video and disarms the flag, so each armed setAd yields
 * one ad page. All other pages are VideoViewFragments. setSDK must run before any page is built
 * because sdk is lateinit.
 */
package com.velsalin.fireworklibrary.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.velsalin.fireworklibrary.FireworkSDK
import com.velsalin.fireworklibrary.Video
import com.velsalin.fireworklibrary.models.InterstitialAdModel
import com.velsalin.fireworklibrary.views.AdContainerFragment
import com.velsalin.fireworklibrary.views.VideoViewFragment

class PlaybackAdapter(val supportFragmentManager : FragmentManager) : FragmentStatePagerAdapter(supportFragmentManager) {
    var videoList : ArrayList<Video> = ArrayList()
    var displayAd = false
    var currentVideo = -1
    var autoPlayOnComplete = false
    lateinit var sdk : FireworkSDK
    var map = HashMap<String, Int>()
    var nativeAd : UnifiedNativeAd? = null
    var publisherInterstitialAd : PublisherInterstitialAd? = null
    var offscreenPageLimit = 1
    var enableShare = true

    /**
     * Appends to the end of the list, so videos already present keep their positions.
     */
    fun addData(videos: List<Video>) {
        videoList.addAll(videos)
    }

    fun cleanUp() {
        // Releases the native ad before dropping the reference, so the next setAd starts without
        // one.
        nativeAd?.destroy()
        nativeAd = null
    }

    override fun getCount()= videoList.size

    override fun getItem(pos : Int) : Fragment {
        val fragment : Fragment

        if (displayAd) {
            fragment = AdContainerFragment()
            fragment.setParams(0, pos, videoList[pos], sdk, nativeAd)
            displayAd = false
            fragment.retainInstance = false
        } else {
            fragment = VideoViewFragment()
            fragment.retainInstance = false
            // Sharing is offered only when it is enabled for the adapter, the video has no
            // action_type, and its video_type is not "open_auction_ad".
            fragment.enableShare.set(enableShare &&
                    (videoList[pos].action_type.isNullOrEmpty() && videoList[pos].video_type != "open_auction_ad"))
            fragment.autoPlayOnComplete = autoPlayOnComplete
            fragment.setVideo(videoList[pos], pos, sdk)
        }

        return fragment
    }

    fun setAd(currentAd: InterstitialAdModel) {
        // The comparison is by identity, so passing the same ad object again keeps it alive. A
        // different or null nativeAd destroys the held one, and a null leaves nativeAd null.
        if (nativeAd !== currentAd.nativeAd) {
            nativeAd?.destroy()
            nativeAd = null
        }
        displayAd = currentAd.display
        if (currentAd.nativeAd != null) {
            nativeAd = currentAd.nativeAd
        }
        publisherInterstitialAd = currentAd.ad
    }

    fun setSDK(fireworkSDK: FireworkSDK) {
       this.sdk = fireworkSDK
    }
}
