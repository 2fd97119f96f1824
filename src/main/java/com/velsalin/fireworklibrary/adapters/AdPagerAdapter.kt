/*
 * Pages through a single video, optionally preceded by a native-ad page. While pages is 2,
 * position 0 is an AdmobFragment and position 1 the VideoViewFragment. Setting pages to 1 leaves
 * only the video page. Every getItem call builds a fresh fragment from the constructor's video,
 * position, sdk and nativeAd.
 */
package com.velsalin.fireworklibrary.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.velsalin.fireworklibrary.FireworkSDK
import com.velsalin.fireworklibrary.Video
import com.velsalin.fireworklibrary.views.AdmobFragment
import com.velsalin.fireworklibrary.views.VideoViewFragment

class AdPagerAdapter(private val videoPos : Int, val video : Video, val sdk : FireworkSDK,
                           var nativeAd : UnifiedNativeAd?, fragmentManager : FragmentManager)
    : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Page count read by getCount and getItem; 2 means ad then video, 1 means video only.
     */
    var pages : Int = 2

    fun createAdFragment() : AdmobFragment {
        val fragment = AdmobFragment(nativeAd, video.encoded_id)
        fragment.retainInstance = false
        return fragment
    }

    fun createVideoFragment() : VideoViewFragment {
        val fragment = VideoViewFragment()
        fragment.retainInstance = false
        fragment.enableShare.set(true)
        fragment.setVideo(video, videoPos, sdk)
        return fragment
    }

    override fun getCount(): Int = pages

    override fun getItem(position: Int): Fragment {
        if (pages == 1) {
            return createVideoFragment()
        }
        return if (position == 0)
            createAdFragment()
        else
            createVideoFragment()
    }

    /**
     * POSITION_NONE makes the pager rebuild every page after a data-set change, so a new pages
     * value or nativeAd is picked up.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
