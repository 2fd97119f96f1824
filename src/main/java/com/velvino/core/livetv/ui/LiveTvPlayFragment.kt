/*
 * Hosts one live-channel player as a child fragment inside a bare FrameLayout. The container's
 * view id is generated once per instance and kept in the saved state, so after recreation the
 * restored child player finds the same container id. The player is built only on a first creation
 * that has arguments. On restore, the child fragment manager brings the existing player back, so a
 * second one is never added.
 */
package com.velvino.core.livetv.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvino.core.ui.BaseFragment
import com.velvino.core.video.videoplayerutil.VideoFragment

/**
 * One live channel's stream in its own page: a VideoFragment on the channel's URL, named after
 * the channel and the show on air, with the show's image until it plays.
 */
class LiveTvPlayFragment : BaseFragment() {

    /**
     * Generated at construction. onCreateView overwrites it from the saved state, so the
     * FrameLayout gets the id that the restored child was attached to.
     */
    private var containerId = View.generateViewId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (savedInstanceState != null) containerId = savedInstanceState.getInt(KEY_CONTAINER_ID, containerId)
        return FrameLayout(inflater.context).apply { id = containerId }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: return
        // A saved state means the child manager has already restored the player into containerId.
        // Adding one here would stack a second player.
        if (savedInstanceState != null) return
        val channel = args.getString(LIVETV_NAME)
        val player = VideoFragment.newInstance(
            args.getString(LIVETV_URL), "", true, channel, args.getString(LIVETV_SHOW_NAME), "", channel, "live",
            args.getString(LIVETV_SHOW_NAME), args.getString(LIVETV_SHOW_IMAGE_URL), 0L, true, "", false, "Live TV",
            false, false, false, true, args.getString("share_url"), args.getString(LIVETV_SHOW_NAME), "Live TV", "",
            0, "", "", false, "", "", "", false
        )
        // State loss is allowed, so the commit does not throw if the host's state has already been
        // saved.
        childFragmentManager.beginTransaction().replace(containerId, player).commitAllowingStateLoss()
    }

    companion object {
        const val LIVETV_NAME = "livetv_name"
        const val LIVETV_URL = "livetv_url"
        const val LIVETV_SHOW_NAME = "livetv_show_name"
        const val LIVETV_SHOW_IMAGE_URL = "livetv_show_image_url"
        /**
         * The key under which containerId survives recreation.
         */
        private const val KEY_CONTAINER_ID = "livetv_container_id"

        @JvmStatic
        fun newInstance(extras: Bundle?): LiveTvPlayFragment = LiveTvPlayFragment().apply { arguments = extras }
    }
}
