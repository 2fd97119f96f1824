package com.velvino.core.ui

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState

/**
 * A player screen that can hand its stream to a cast device: the subclass names the media and
 * shows its own cast screen while the device plays it.
 */
abstract class ChromecastPlayFragment : BaseFragment() {

    abstract val mediaInfo: MediaInfo

    abstract fun addCastScreen()

    abstract fun hideCastOptionFromOptionMenu()

    /** Called when playback moves to the cast device. */
    open fun startPlayRemote() {
    }

    fun isAppConnectedToCastDevice(): Boolean {
        val context = context ?: return false
        return CastContext.getSharedInstance(context).castState == CastState.CONNECTED
    }

    /** Loads mediaInfo on the connected device; without a cast session nothing happens. */
    fun playVideoRemote() {
        val context = context ?: return
        val session = CastContext.getSharedInstance(context).sessionManager.currentCastSession ?: return
        session.remoteMediaClient?.load(
            MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(true).build()
        )
    }
}
