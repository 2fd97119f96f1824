package com.velvino.core.mediaplayer.services

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData
import com.velvino.core.config.model.NewsItems
import com.velvino.core.mediaplayer.PlayerDataSource
import com.velvino.core.mediaplayer.ext.currentPosition
import unnamed.MediaConnectionCallback
import unnamed.MediaControllerCallback

/**
 * Class that handles the connection to [MediaPlayerService].<br>
 * This helps to manage media playback controls like fast forward and rewind. Also holds the
 * playback state of the media like playing, paused, stopped etc..
 * */

class MediaPlayerServiceConnection (
    context: Context,
    val mediaSource : PlayerDataSource
){

    /**
     * Assigned after the browser connects. Reading it earlier throws, so callers go through
     * getTransportControls or isMediaControllerInitialized.
     */
    lateinit var mediaController : MediaControllerCompat
    //Player state listener

    var controllerCallback: MediaControllerCallback? = null
    var playbackState : MutableLiveData<PlaybackStateCompat> = MutableLiveData(null)
    var currentPlayingEpisode : MutableLiveData<NewsItems> = MutableLiveData<NewsItems>(null)

    var serviceConnectionCallback: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    private val mediaBrowserConnectionCallback = MediaConnectionCallback(this, context)
    /**
     * Connecting starts as soon as this object is built. The outcome is reported to
     * mediaBrowserConnectionCallback.
     */
    val mediaBrowser = MediaBrowserCompat(
        context,
        ComponentName(context,MediaPlayerService::class.java),
        mediaBrowserConnectionCallback,
        null
    ).apply { connect() }


    val isRadio : Boolean
        get() = mediaSource.isRadio()

    /**
     * Buffering counts as not playing here, unlike the isPlaying extension.
     */
    val isPlaying : Boolean
        get() = playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING


    fun fastForward(seconds:Int = 30) {
        // This does nothing until a playback state exists. For example, 45000 ms plus 30 seconds
        // seeks to 75000 ms.
        var curPosition = playbackState.value?.currentPosition ?: return
        curPosition += seconds * 1000
        getTransportControls()?.seekTo(curPosition)
    }

    /**
     * Returns null until the controller is assigned, so seeks made before then are silently
     * dropped.
     */
    fun getTransportControls() = if (isMediaControllerInitialized()) mediaController.transportControls else null

    fun isMediaControllerInitialized() = this::mediaController.isInitialized

    /**Sets up the media source with the podcast episodes to play
     *
     * @param episodes is the list of Podcast Episodes
     * @param mNavigationTitle is the episode's navigation title
     * @param mSectionTitle is the episode's section title
     * @param category is the category of the episode
     * @param isRadio is the radio state. True if it is radio else podcast
     *
     * */
    fun playPodcast(episodes: List<NewsItems>, mNavigationTitle: String?, mSectionTitle:String?, category:String?, isRadio:Boolean ){
        mediaSource.setPodcastList( episodes)
        mediaSource.createMediaPlayerDeeplinkUrl(mNavigationTitle, mSectionTitle)
        mediaSource.setGACategory(category)
        mediaSource.setRadio(isRadio)
        // setEpisodes fires the ready listeners, so it comes after the deeplink, category and radio
        // flag above are set.
        mediaSource.setEpisodes( episodes)
    }

    /**
     * Asks the media browser service to refresh its media item list.
     */
    fun refreshMediaBrowserChildren() {
        // The service recognises the request by this action string. No extras or result callback
        // are sent.
        mediaBrowser.sendCustomAction("NDTV_REFRESH_MEDIA_BROWSER_CHILDREN", null, null)
    }

    //Remove the controller callback
    //disconnect the media browser
    fun release() {
        // The callback is unregistered only if a controller exists. Clearing it and checking
        // isConnected makes a repeated release call do nothing.
        controllerCallback?.let {
            if (this::mediaController.isInitialized)
                mediaController.unregisterCallback(it)
        }
        controllerCallback = null

        if (mediaBrowser.isConnected) {
            mediaBrowser.disconnect()
        }

    }

    fun rewind(seconds:Int = 10) {
        var curPosition = playbackState.value?.currentPosition ?: return

        // For example, 45000 ms minus 10 seconds seeks to 35000 ms.
        curPosition -= seconds * 1000
        getTransportControls()?.seekTo(curPosition)

    }
    fun setRadioShowName(showName: String?) {
        mediaSource.currentShowName = showName
    }




    fun subscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) {
        mediaBrowser.subscribe(parentId, callback)
    }
    fun unsubscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) {
        mediaBrowser.unsubscribe(parentId, callback);
    }

}
