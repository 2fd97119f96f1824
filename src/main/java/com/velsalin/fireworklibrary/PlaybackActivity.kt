/*
 * Full-screen activity that hosts the player fragment declared in its layout. onCreate reads the
 * start position and feed settings from the launching intent and passes them to that fragment.
 * onResume hides the system bars again. The back key saves the pager's current page under the feed
 * id and then closes the activity.
 */
package com.velsalin.fireworklibrary

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.velsalin.fireworklibrary.views.FireworkPlayerFragment
import com.velsalin.fireworklibrary.views.FireworkViewPager

class PlaybackActivity : AppCompatActivity() {
    private var currentPos = 0;
    /**
     * Replaced from the intent in onCreate, falling back to 0, and used as the preference key on
     * back press.
     */
    private var feedId = Integer.MIN_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // The extra key is spelled "poisition", so a sender using any other spelling leaves the
        // start position at 0.
        currentPos = intent?.getIntExtra("poisition", currentPos) ?: currentPos
        savedInstanceState?.getInt("poisition", currentPos)
        // Must run before the lookups below, because the player fragment is found in this layout
        // and each cast throws if it is absent.
        setContentView(R.layout.activity_playback_velsalin)
        val fragmentManager = supportFragmentManager
        var fragment = fragmentManager.findFragmentById(
            R.id.player_fragment
        ) as FireworkPlayerFragment
        fragment.currentPos = currentPos
        fragment = fragmentManager.findFragmentById(
            R.id.player_fragment
        ) as FireworkPlayerFragment
        fragment.retainInstance = false


        // Without the extra, feed 0 is used; below, enable_share defaults to true and
        // auto_play_next_video to false.
        feedId = intent?.getIntExtra("feed_id",0) ?: 0
        (supportFragmentManager.findFragmentById(R.id.player_fragment) as FireworkPlayerFragment).setParameters(
            intent?.getStringExtra("app_id"),
            intent?.getStringExtra("page_type"),
            intent?.getStringExtra("bundle_id"),
            feedId,
            intent?.getBooleanExtra("enable_share", true) ?: true,
            intent?.getBooleanExtra("auto_play_next_video", false) ?: false
        )

    }


    override fun onResume() {
        super.onResume()
        // Re-applied on every resume so that returning to the activity goes back to immersive full
        // screen.
        hideSystemUi()
    }

    fun hideSystemUi() {
        val parentView: ConstraintLayout = findViewById(R.id.parent_layout)
        parentView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar


                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    override fun onBackPressed() {
        // Stores the pager page keyed by the feed id as text, so feed 7 sitting on page 3 writes
        // "7" -> 3.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(
            feedId.toString(),
            findViewById<FireworkViewPager>(R.id.view_pager).currentItem
        ).apply()

        val fragmentManager = supportFragmentManager
        if (fragmentManager.findFragmentById(
                R.id.player_fragment
            ) != null
        ) {
            (fragmentManager.findFragmentById(
                R.id.player_fragment
            ) as FireworkPlayerFragment).onBackPressed()
        }
        // super.onBackPressed is not called, so the activity closes here after the fragment's own
        // back handling.
        finish()
    }
}
