/*
 * Loads the next page of podcasts when the list scrolls and the fragment reports that more can be
 * loaded.
 */
package com.velvino.core.podcast.ui

import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.config.manager.ConfigManager

class PodcastScrollListener(private val fragment: PodcastListingFragment) : RecyclerView.OnScrollListener(){
    override fun onScrolled(recyclerView: RecyclerView,dx:Int,dy:Int){
        super.onScrolled(recyclerView,dx,dy)
        if (!fragment.canLoadMore()) return
        fragment.showHorizontalLoader()
        // Both loading flags are set before the fetch, so further scroll events see a load in
        // progress.
        fragment.mIsLoading = true
        if (fragment.mPodcastList.size > 0) {
            // Integer division rounds down. For example, 45 items with a page size of 20 give
            // 45/20+1 = 3.
            fragment.mPageNum = (fragment.mPodcastList.size / ConfigManager.getInstance().deafaultPageSize) + 1
        } else {
            fragment.mPageNum += 1
        }
        fragment.bIsListLoading = true
        fragment.fetchPodcastPage()
        if (AdUtils.isTaboolaListWidgetEnabled()) {
            // Clears the Taboola ad callback listener while Taboola list widgets are enabled.
            TaboolaDFPAdsManager.getNewsInstance().setAdCallbackListner(null)
        }
    }
}
