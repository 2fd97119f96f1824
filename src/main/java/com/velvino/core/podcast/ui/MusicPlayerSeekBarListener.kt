/*
 * Forwards the seek bar position to the view model only when the user releases the thumb, so
 * dragging alone never seeks.
 */
package com.velvino.core.podcast.ui

import android.widget.SeekBar

class MusicPlayerSeekBarListener(private val fragment: PodcastListingFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?,progress: Int,fromUser: Boolean){
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?){
    }
    override fun onStopTrackingTouch(seekBar: SeekBar?){
        // The bar's raw progress value is passed unchanged; earlier callbacks do nothing.
        fragment.mPodcastListingViewModel.seekToFraction(seekBar!!.progress)
    }
}
