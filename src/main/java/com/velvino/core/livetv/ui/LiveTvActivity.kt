/*
 * Reads the intent extras, sets up the toolbar, and on a fresh start puts LiveTvHomeFragment in
 * play_container with those extras. Menu clicks, the picture-in-picture action and quality
 * settings are forwarded to that fragment, or to the VideoFragment inside its media_container.
 * Other calls keep the premium purchase flag and send the MoEngage play event.
 */
package com.velvino.core.livetv.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.velvino.core.R
import com.velvino.core.moengage.MoEngageHelper
import com.velvino.core.ui.PipActivity
import com.velvino.core.utils.FragmentHelper
import com.velvino.core.video.videoplayerutil.VideoFragment

/**
 * Full-screen live TV: hosts LiveTvHomeFragment (channel strip, schedule, player) in
 * play_container and lets it go to picture-in-picture.
 */
class LiveTvActivity : PipActivity() {

    var isFromDeeplink = false
        private set
    private var isPremiumPurchaseVisible = false
    private var liveTvTitle: String? = null
    private var channelName: String? = null
    private var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_tv)
        // The extras read here are also handed to the fragment below; missing ones fall back to
        // false or null.
        isFromDeeplink = intent.getBooleanExtra("is_fromDeepLinking", false)
        liveTvTitle = intent.getStringExtra("title")
        channelName = intent.getStringExtra("live_tv_name")
        setIsDetailPage(true)

        toolbar = findViewById(R.id.toolbar_actionbar)
        toolbar?.let { setSupportActionBar(it) }
        // The up arrow arrives as android.R.id.home and is handled as back in handleMenuItem.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Falls back to the live TV string when no title extra was given.
        setLiveTvTitle()

        if (savedInstanceState == null) {
            // The navigation and section positions default to -1 when their extras are absent.
            val fragment = LiveTvHomeFragment.newInstance(
                intent.getIntExtra("navigation_position", -1),
                intent.getIntExtra("section_position", -1),
                channelName,
                isFromDeeplink,
                liveTvTitle,
                intent.getStringExtra("ga_type"),
                intent.getStringExtra("message"),
                false,
                webUrl = intent.getStringExtra("web_url")
            )
            FragmentHelper.replaceFragment(this, R.id.play_container, fragment)
        }
    }

    fun setLiveTvTitle() {
        toolbar?.title = liveTvTitle ?: getString(R.string.live_tv_title)
    }

    /**
     * Does nothing unless play_container holds a LiveTvHomeFragment.
     */
    fun onPipMenuClick() {
        val fragment = supportFragmentManager.findFragmentById(R.id.play_container)
        if (fragment is LiveTvHomeFragment) {
            fragment.onPipMenuClick()
        }
    }

    /** Shows the quality setting of the live TV screen once the stream (or its ad) has started. */
    fun showQualitySettings() {
        val fragment = supportFragmentManager.findFragmentById(R.id.play_container)
        if (fragment is LiveTvHomeFragment) {
            LiveTvHomeFragment.showVideoQualitySettings(fragment)
        }
    }

    fun isPremiumPurchaseVisible(): Boolean = isPremiumPurchaseVisible

    fun setPremiumPurchaseVisible(premiumPurchaseVisible: Boolean) {
        isPremiumPurchaseVisible = premiumPurchaseVisible
    }

    fun sendMoEngageLiveTvEvent(eventName: String, action: String) {
        // Sends the event with "action" as the attribute name and the channel name from the
        // intent.
        MoEngageHelper.trackMoEngagePlayResumeEvent(this, eventName, "action", action, channelName, "")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return handleMenuItem(item, this)
    }

    companion object {
        @JvmStatic
        fun handleMenuItem(item: MenuItem, activity: LiveTvActivity): Boolean {
            // The player is looked up inside the home fragment's own child fragments; if it is
            // missing, share and quality do nothing but the item still counts as handled.
            val playerFragment = activity.supportFragmentManager.findFragmentById(R.id.play_container)
                ?.childFragmentManager?.findFragmentById(R.id.media_container) as? VideoFragment
            // Any other item returns false, so the click is left unconsumed.
            return when (item.itemId) {
                android.R.id.home -> {
                    activity.onBackPressed()
                    true
                }
                R.id.live_tv_menu_share -> {
                    playerFragment?.shareLiveTvUrl()
                    true
                }
                R.id.menu_quality -> {
                    playerFragment?.showQualitySelectionBottomSheet()
                    true
                }
                else -> false
            }
        }
    }
}
