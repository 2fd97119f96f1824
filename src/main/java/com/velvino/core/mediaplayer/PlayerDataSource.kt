/*
 * Holds one process-wide playlist for the media player. setEpisodes turns NewsItems into
 * MediaMetadataCompat entries, which asMediaItems and asMediaSource then expose as browser items
 * or as one concatenated ExoPlayer source. A small state machine tracks readiness: whenReady
 * queues callbacks while loading and runs them at once afterwards, and the state setter drains
 * that queue when loading ends. The deeplink, category, radio flag and show name are side fields
 * set next to each new playlist, and as an object all of it is shared by every caller.
 */
package com.velvino.core.mediaplayer

import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.text.TextUtils
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.velvino.core.config.model.NewsItems
import com.velvino.core.nativedetail.util.HtmlUtils

/**
 * This source converts the podcast episodes to [MediaMetadataCompat]
 * and keeps them for later access.
 */
object PlayerDataSource {

    /**
     * Only INITIALIZED or ERROR releases waiting listeners, each receiving true only for
     * INITIALIZED. The field write and queue drain happen under the same lock whenReady takes, so
     * a concurrent registration is either queued before the drain or sees the final state and runs
     * directly.
     */
    private var state: MusicSourceState = MusicSourceState.CREATED
        set(value) {
            if (value == MusicSourceState.INITIALIZED || value == MusicSourceState.ERROR) {
                synchronized(onReadyListeners) {
                    field = value
                    // The listeners are copied before the list is cleared, and the calls below
                    // iterate that copy.
                    val listeners = onReadyListeners.toList()
                    onReadyListeners.clear()
                    listeners.forEach { listener ->
                        listener(state == MusicSourceState.INITIALIZED)
                    }
                }
            } else {
                field = value
            }
        }

    var podcastEpisodes : List<NewsItems> = emptyList()
    var mediaMetadataEpisodes: List<MediaMetadataCompat> = emptyList()
    private var mDeeplinkUrl: String? = null
    private var mCategory :String? = null
    private var isRadio = false
    var currentShowName : String? = null

    /**
     * Each entry is rebuilt with only id, title, subtitle, icon and media URI, marked playable,
     * and every call returns a new mutable list.
     */
    fun asMediaItems() = mediaMetadataEpisodes.map { metadata ->
        val description = MediaDescriptionCompat.Builder()
            .setMediaId(metadata.description.mediaId)
            .setTitle(metadata.description.title)
            .setSubtitle(metadata.description.subtitle)
            .setIconUri(metadata.description.iconUri)
            .setMediaUri(metadata.description.mediaUri)
            .build()
        MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
    }.toMutableList()


    /**
     * Each episode becomes one child source in list order, so a child's index matches its index in
     * mediaMetadataEpisodes.
     */
    fun asMediaSource(dataSourceFactory: DataSource.Factory): ConcatenatingMediaSource {
        val concatenatingMediaSource = ConcatenatingMediaSource()
        mediaMetadataEpisodes.forEach { mediaMetadata ->
            val mediaUri = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
            val mediaItemNew = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)

            // A missing URI is parsed from an empty string rather than skipped.
            val mediaItem = MediaItem.fromUri(Uri.parse(mediaItemNew ?: ""))
            // A URI containing ".m3u8", such as "live/index.m3u8", gets an HLS source, while
            // "ep1.mp3" or a null URI falls to the progressive branch.
            if (mediaUri!= null&& !TextUtils.isEmpty(mediaUri) && mediaUri.contains(".m3u8")) {
                val hlsMediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                concatenatingMediaSource.addMediaSource(hlsMediaSource)
            } else {
                val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                concatenatingMediaSource.addMediaSource(mediaSource)
            }
        }


        return concatenatingMediaSource
    }

    fun createMediaPlayerDeeplinkUrl(mNavigationTitle: String?, mSectionTitle: String?) {
        // Titles "News" and "Top" give "category=News&subcategory=Top", and a null title is
        // written as the text "null".
        mDeeplinkUrl="category=$mNavigationTitle"+"&subcategory="+"$mSectionTitle"
    }

    fun getGACategory() : String?{
        return mCategory
    }
    fun setGACategory(category:String?){
        mCategory=category
    }

    fun getHLSMediaItems() : MediaItem{
        // Only the first episode is used, so at least one must be loaded, as the [0] access throws
        // on an empty list.
        val mediaItemNew = mediaMetadataEpisodes[0].getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
        return  MediaItem.fromUri(Uri.parse(mediaItemNew))
    }

    fun getMediaPlayerDeeplinkUrl(): String? {

        return mDeeplinkUrl
    }

    fun getMDeeplinkUrl(): String? {
        return mDeeplinkUrl
    }

    fun getMCategory(): String? {
        return mCategory
    }

    fun isRadio(): Boolean {
        return isRadio
    }




    /**
     * Queued listeners are dropped without being called, and CREATED makes later whenReady calls
     * wait for the next setEpisodes.
     */
    fun refresh(){
        onReadyListeners.clear()
        state = MusicSourceState.CREATED
    }
    fun setEpisodes(data: List<NewsItems>) {
        // INITIALIZING keeps whenReady queuing while the mapping runs, and the assignment to
        // INITIALIZED at the end fires the listeners.
        state = MusicSourceState.INITIALIZING
        podcastEpisodes = data

        // HTML tags are stripped from titles, and a null duration becomes 0.
        mediaMetadataEpisodes = data.map { podCast ->
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, podCast.id)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, HtmlUtils.getHtmlWithoutTags(podCast.title))
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, podCast.mediaShow)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, podCast.podcastUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, podCast.mediaThumbnail)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, (podCast.media_duration?.toLong() ?: 0))
                .build()
        }

        state = MusicSourceState.INITIALIZED

    }

    /**
     * Listeners waiting for the [MediaMetadataCompat]s to be ready. They are invoked and
     * removed once [state] becomes [MusicSourceState.INITIALIZED] or [MusicSourceState.ERROR].
     */
    private val onReadyListeners = mutableListOf<(Boolean) -> Unit>()

    fun setMDeeplinkUrl(mDeeplinkUrl: String?) {
        this.mDeeplinkUrl = mDeeplinkUrl
    }

    fun setMCategory(mCategory: String?) {
        this.mCategory = mCategory
    }

    fun setIsRadio(isRadio: Boolean) {
        this.isRadio = isRadio
    }


    /**
     * Only podcastEpisodes is replaced here, and the metadata and readiness state are left
     * unchanged.
     */
    fun setPodcastList(podcastEpisodes: List<NewsItems>) {
        this.podcastEpisodes = podcastEpisodes
    }

    fun setRadio(isRadio: Boolean) {
        this.isRadio = isRadio
    }




    /**
     * Executes the callback as soon as [PlayerDataSource] is initialized with data. If it's already
     * initialized, the callback is run immediately and synchronously.
     */
    fun whenReady(listener: (Boolean) -> Unit): Boolean {
        return synchronized(onReadyListeners) {
            // In CREATED or INITIALIZING the listener is queued and false is returned, and
            // otherwise it runs now and true is returned.
            if (state == MusicSourceState.CREATED || state == MusicSourceState.INITIALIZING) {
                onReadyListeners += listener
                false
            } else {
                listener(state == MusicSourceState.INITIALIZED)
                true
            }
        }
    }

}
