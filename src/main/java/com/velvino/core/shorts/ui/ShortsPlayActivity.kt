package com.velvino.core.shorts.ui

import android.os.Bundle
import com.velvino.core.R
import com.velvino.core.shorts.ui.listeners.OnChangeVodPositionListener
import com.velvino.core.ui.BaseActivity
import com.velvino.core.utils.FragmentHelper

/**
 * Full-screen Shorts opened from a card: ShortsHomeFragment pages through the list it was given,
 * starting at the tapped one, and moves on when a Short has played to its end.
 */
class ShortsPlayActivity : BaseActivity(), OnChangeVodPositionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shorts_play)
        if (savedInstanceState == null) {
            FragmentHelper.replaceFragment(this, R.id.play_container, ShortsHomeFragment.getInstance(intent.extras))
        }
    }

    override fun onVideoCompleted(position: Int) {
        val fragment = supportFragmentManager.findFragmentById(R.id.play_container)
        if (fragment is ShortsHomeFragment) {
            fragment.onVideoCompleted(position)
        }
    }
}
