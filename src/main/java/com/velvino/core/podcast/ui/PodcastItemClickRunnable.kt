/*
 * Polls every 500 ms until the playback service is ready, then plays the tapped item at the given
 * position once.
 */
package com.velvino.core.podcast.ui

import android.os.Handler

class PodcastItemClickRunnable(
    private val fragment: PodcastListingFragment,
    private val position: Int,
    private val handler: Handler): Runnable {
    override fun run(){
        val viewModel = fragment.mPodcastListingViewModel
        if(viewModel.isServiceReadyToPlay()){
            fragment.playPodcastAt(position)
            // Removing all of the handler's queued callbacks stops the polling loop.
            handler.removeCallbacksAndMessages(null)
            return
        }
        handler.postDelayed(this, 500)
    }

}
