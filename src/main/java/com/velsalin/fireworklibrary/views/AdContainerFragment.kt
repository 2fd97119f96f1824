/*
 * Hosts a ViewPager of ad pages whose AdPagerAdapter is built from the values passed to setParams,
 * so setParams has to run before the view is created. A direction value of 1 opens the pager on
 * its second page. With direction 0, landing on page 1 resets the SDK's videoSinceAd counter, sets
 * swipeEnabled to false and publishes this fragment's video as now playing. A subscription to the
 * now-playing stream reports the ad as displayed and later shrinks the adapter to one page.
 * onDestroyView disposes that subscription and detaches the adapter.
 */
package com.velsalin.fireworklibrary.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.velsalin.fireworklibrary.FireworkSDK
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.Video
import com.velsalin.fireworklibrary.adapters.AdPagerAdapter
import io.reactivex.disposables.Disposable
import java.util.HashMap

class AdContainerFragment: Fragment() {
    /**
     * A value of 1 starts the pager on page 1; 0 turns on the page-select handling and the display
     * reporting below.
     */
    var direction = 0
    var videoPos = 0
    var video: Video? = null
    var viewPager: FireworkViewPager? = null
    var rootView: View? = null
    var nativeAd: UnifiedNativeAd? = null
    var sdk: FireworkSDK? = null
    var disposable: Disposable? = null
    /**
     * Set only once, on the first matching emission with direction 0; after that it allows the
     * one-page cut.
     */
    var displayed: Boolean = false
    /**
     * First read in onViewCreated, and the result is cached: if video or sdk is still null then,
     * the adapter stays null for this fragment's lifetime, even if setParams runs later.
     */
    val adapter: AdPagerAdapter? by lazy {
        if(video != null && sdk != null) {
            AdPagerAdapter(videoPos, video!!, sdk!!, nativeAd, childFragmentManager)
        } else {
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_ad_container, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops emissions reaching a view that no longer exists; onViewCreated subscribes again if
        // the view is recreated.
        disposable?.dispose()
        disposable = null
        // Any teardown of the ad view restarts the count of videos since an ad.
        if (sdk?.videoSinceAd  != 0) {
            sdk?.videoSinceAd = 0
        }
        // The lazy adapter instance survives and is attached again by the next onViewCreated.
        viewPager?.adapter = null
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = rootView?.findViewById(R.id.ad_view_pager)
        viewPager?.adapter = adapter
        viewPager?.adapter?.notifyDataSetChanged()
        if (direction == 1) {
            viewPager?.currentItem = 1
        }
        viewPager?.apply {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // With direction 0, page 1 is the page after the ad. Reaching it publishes the
                    // video's encoded_id, or an empty string if there is none.
                    if (direction == 0 && position == 1) {
                        sdk?.videoSinceAd = 0
                        swipeEnabled = false
                        FireworkSDK.nowPlayingDataModel?.setNowPlaying(video?.encoded_id ?: "")
                    }
                }

            })
        }
        // With direction 0, the first emission naming this video marks it displayed and reports
        // the ad displayed. A later emission naming another video cuts the adapter to one page.
        disposable = FireworkSDK.nowPlayingDataModel?.nowPlayingFlowable?.subscribe { active ->
            if (active == video?.encoded_id) {
                if (direction == 0 && !displayed) {
                    displayed = true
                    val visitorData = HashMap<String, String>()
                    visitorData["event_type"] = "ad:admob_native_displayed"
                    visitorData["before_video"] = video?.encoded_id ?: "unknown"
                    sdk?.reportVisitorEvent(visitorData)
                }
            } else if (displayed && direction == 0) {
                // For example, a pager that showed the ad plus one more page is cut to its first
                // page only.
                adapter?.pages = 1
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Must run before onViewCreated, because that is where the lazy adapter first reads these
     * fields.
     */
    fun setParams(direction: Int, videoPos: Int, video: Video, sdk: FireworkSDK, nativeAd: UnifiedNativeAd?) {
        this.direction = direction
        this.videoPos = videoPos
        this.video = video
        this.sdk = sdk
        this.nativeAd = nativeAd
    }
}
