/*
 * Plays the item at the given position after a notification tap, retrying every 500 ms until the
 * playback service is ready.
 */
package com.velvino.core.podcast.ui

import android.os.Handler

class PodcastNotificationClickRunnable(private val fragment: PodcastListingFragment, private val position: Int, private val handler: Handler):
    Runnable {
    override fun run(){
        val viewModel = fragment.mPodcastListingViewModel
        if(viewModel.isServiceReadyToPlay()){
            fragment.playPodcastAt(position)
            // Stops the retry loop and drops anything else queued on the same handler.
            handler.removeCallbacksAndMessages(null)
            return
        }
        handler.postDelayed(this, 500)
    }

}
