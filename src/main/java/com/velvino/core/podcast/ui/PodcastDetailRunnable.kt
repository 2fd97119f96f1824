/*
 * Waits until the playback service is ready and then starts the podcast list from its first item.
 * It runs again every 500 ms through the given handler until the view model reports the service
 * ready.
 */
package com.velvino.core.podcast.ui

import android.os.Handler
import com.velvino.core.config.model.NewsItems

class PodcastDetailRunnable(private val fragment: PodcastListingFragment, private val podcastList:List<NewsItems>, private val handler: Handler):
    Runnable {
    override fun run(){
        val viewModel = fragment.mPodcastListingViewModel
        if(viewModel.isServiceReadyToPlay()){
            fragment.showPlayerSheet()
            // This expects a non-empty list, because index 0 is the first track played.
            fragment.mPodcastListingViewModel.playPodcast(podcastList,podcastList[0],fragment.mNavigationTitle,fragment.mSectionTitle,"Podcast")
            // Clears every pending callback on this handler, not just this one, so no repeated
            // start follows.
            handler.removeCallbacksAndMessages(null)
            return
        }
        handler.postDelayed(this, 500)
    }

}
