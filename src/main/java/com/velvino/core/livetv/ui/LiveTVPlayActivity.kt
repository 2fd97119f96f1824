/*
 * Shows the channel name extra as the title and places LiveTvPlayFragment, built from all the
 * intent extras, in play_container.
 */
package com.velvino.core.livetv.ui

import android.os.Bundle
import com.velvino.core.R
import com.velvino.core.ui.PipActivity
import com.velvino.core.utils.FragmentHelper

/**
 * Plays the live channel an election page opens, with the extras LiveTvPlayFragment reads.
 */
class LiveTVPlayActivity : PipActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_tv)
        setIsDetailPage(true)
        title = intent.getStringExtra(LiveTvPlayFragment.LIVETV_NAME)
        // Only on a fresh start; after recreation the restored fragment is kept, not added twice.
        if (savedInstanceState == null) {
            FragmentHelper.replaceFragment(this, R.id.play_container, LiveTvPlayFragment.newInstance(intent.extras))
        }
    }
}
