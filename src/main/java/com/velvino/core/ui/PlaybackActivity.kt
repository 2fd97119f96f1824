/*
 * Plays one NewsItem video in an ExoPlayer, optionally with a pre-roll ad through an ImaAdsLoader,
 * and keeps a capped list of resume positions in preferences. onCreate picks the item and the ad
 * URL, then the lifecycle callbacks create the player (initializePlayer) and tear it down
 * (releasePlayer). onPause and onBackPressed write the current position into the stored list, and
 * playback end removes the entry. URLs containing ".m3u8" are treated differently throughout: they
 * use the live ads loader and URL, hide seeking controls, log under the live name and never save a
 * resume position. Player listener events and back presses are reported to GAHandler and
 * GTMHandler.
 */
package com.velvino.core.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.analytics.ComscoreVideoAnalytics
import com.velvino.core.analytics.GAHandler
import com.velvino.core.analytics.GTMHandler
import com.velvino.core.databinding.ActivityPlaybackBinding
import com.velvino.core.model.NewsItem
import com.velvino.core.utils.Constant
import com.velvino.core.utils.NdtvTvPreference
import com.velvino.core.utils.Utils
import timber.log.Timber

/**
 * Handles video playback with media controls.
 */
open class PlaybackActivity : Activity() {

    /**
     * Created in initializePlayer and set back to null in releasePlayer, so it only exists between
     * a start or resume and the next stop.
     */
    private var player: ExoPlayer? = null
    /**
     * Comes from the application object rather than being created here, so the same loader can
     * outlive this activity; onCreate swaps the VOD loader for the live one on ".m3u8" URLs.
     */
    private var adsLoader: ImaAdsLoader? = null
    private var contentPosition: Long = 0
    /**
     * Replaced by setNewsItem in onCreate; its seekPosition and totalVideoTime are overwritten in
     * onPause and in handlePreferenceState.
     */
    var mNewsItem: NewsItem = NewsItem()
    /**
     * An empty or blank value means no ads configuration is attached to the media item.
     */
    private var mPreRollAdUrl: String = ""
    internal val context: Context
        get() = this
    private lateinit var binding: ActivityPlaybackBinding
    private var sa: ComscoreVideoAnalytics? = null

    /**
     * Falls back to 0 while no player exists, for example after onStop.
     */
    val seekDuration: Long
    get() {
        return player?.currentPosition ?:0
    }


    /**
     * setNewsItem must run first, because the ad choice, the controls and the starting position
     * all depend on the item it loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlaybackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setNewsItem()

        contentPosition = mNewsItem.seekPosition

        // The VOD ad URL is only read when its flag is exactly "1"; otherwise the empty default
        // stays.
        if (NdtvTvPreference.getInstance().getStringValue(Constant.PREROLL_VOD_ADS_ENABLED,"").equals("1"))
        {
            mPreRollAdUrl  = NdtvTvPreference.getInstance().getStringValue(Constant.PREROLL_VOD_ADS_URL,"")
        }

        binding.playerView.setUseController(true)
        binding.playerView.setControllerAutoShow(false)

        /**Get AdsLoader*/
        adsLoader = (applicationContext as NdtvApplication).imaAdsLoaderVOD

        // For ".m3u8" URLs the live flag overrides any VOD ad URL set above: with the VOD flag "1"
        // but the live flag not "1", the URL ends up empty and no pre-roll is requested.
        if (mNewsItem.videoUrl.contains(".m3u8"))
        {
            if (NdtvTvPreference.getInstance().getStringValue(Constant.PREROLL_ADS_ENABLED,"").equals("1"))
            {
                mPreRollAdUrl  = NdtvTvPreference.getInstance().getStringValue(Constant.PREROLL_LIVE_ADS_URL,"")
            }
            else
            {
                mPreRollAdUrl  = ""
            }
            adsLoader = (applicationContext as NdtvApplication).imaAdsLoader
            binding.playerView.setShowRewindButton(false)
            binding.playerView.setShowFastForwardButton(false)
            findViewById<View>(R.id.exo_seek_info).visibility = View.GONE
        }
    }


    /**
     * Reads the item from the launching intent, then searches the stored continue-watching list
     * from the newest end for the same id and uses the stored copy, so its saved position wins
     * over the intent's.
     */
    protected open fun setNewsItem() {
        mNewsItem = intent.getSerializableExtra("NewsItem") as NewsItem
        val newsItemArrayList = Utils.loadSharedPreferencesLogList()

        if(newsItemArrayList.size > 0) {
            for (i in newsItemArrayList.size - 1 downTo 0) {
                if (mNewsItem.id == newsItemArrayList[i].id) {
                    mNewsItem = newsItemArrayList[i]
                    // Positions are milliseconds, so an item saved within 10 ms of its end
                    // restarts from 0: a seek of 59995 with a total of 60000 gives 60005 >= 60000
                    // and resets. A total of 0 with a seek of 0 also resets.
                    if(mNewsItem.seekPosition + 10 >= mNewsItem.totalVideoTime){
                        mNewsItem.seekPosition = 0
                    }
                    break
                }
            }
        }
    }

    /**
     * On API levels above 23 the player is created in onStart; at 23 and below it waits until
     * onResume.
     */
    public override fun onStart() {
        super.onStart()
        if(Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    public override fun onResume() {
        super.onResume()
        // The null check also recreates the player on newer API levels when onStart did not leave
        // one behind.
        if ( Util.SDK_INT <= 23 || player == null) {
            initializePlayer()
        }
        binding.playerView.onResume()
    }

    /**
     * The position is read here because onStop releases the player right after; live streams are
     * never saved.
     */
    public override fun onPause() {
        super.onPause()
        if (!mNewsItem.videoUrl.contains(".m3u8")) {
            mNewsItem.seekPosition = player?.contentPosition?: 0
            mNewsItem.totalVideoTime = player?.duration?: 0

            handlePreferenceState(false)
        }
        binding.playerView.onPause()
    }

    public override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    /**
     * Release happens before super so the loader stops before the activity is torn down.
     */
    override fun onDestroy() {
        adsLoader?.release()
        super.onDestroy()
    }

    /**
     * The ads loader and the view are detached from the player before it is released, so neither
     * keeps a released instance.
     */
    private fun releasePlayer() {
        adsLoader?.setPlayer(null)
        binding.playerView.player = null
        player?.release()
        player = null
    }

    /**
     * Builds the chain of HTTP data source, default data source and media source factory; the
     * factory's ads provider returns the current adsLoader, so the loader chosen in onCreate is
     * the one used.
     */
    private fun initializePlayer() {
        /**Create the player*/

        val dataSourceFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)

        val mediaDataSourceFactory = DefaultDataSource.Factory(context,dataSourceFactory)

        val mediaSourceFactory = DefaultMediaSourceFactory(mediaDataSourceFactory)
            .setAdsLoaderProvider { adsLoader }
            .setAdViewProvider(binding.playerView)

        player = ExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory).build()

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()

        // Passing true lets the player manage audio focus itself.
        player?.setAudioAttributes(audioAttributes, true)
        setEventListener(player)

        binding.playerView.player = player
        adsLoader?.setPlayer(player)
        adsLoader?.focusSkipButton()

        val mUri: Uri = Uri.parse(mNewsItem.videoUrl)
        // Parsed even when empty; it is only used when the URL is not blank.
        val adsUri: Uri = Uri.parse(mPreRollAdUrl)

        /**Set Media Item*/
        val mediaItemBuilder =
            MediaItem.Builder()
                .setUri(mUri)
        if (mPreRollAdUrl.isNotBlank()) {
            mediaItemBuilder.setAdsConfiguration(MediaItem.AdsConfiguration.Builder(adsUri).build())
        }
        val mediaItem = mediaItemBuilder.build()


        player?.setMediaItem(mediaItem)
        // Seeking before prepare starts loading at the stored resume position rather than at 0.
        player?.seekTo(mNewsItem.seekPosition)
        player?.prepare()

        sa = if (mNewsItem.videoUrl.contains(".m3u8") || mNewsItem.videoUrl.contains(".hls") ){
            ComscoreVideoAnalytics(mNewsItem.title + "", true)
        }else
            ComscoreVideoAnalytics(mNewsItem.id.toString() + "",false)

        player?.playWhenReady  = true
    }


    /**
     * Serializes the whole list with Gson and replaces the previous stored value under
     * PREF_CONTINUE_WATCHING.
     */
    fun saveSharedPreferencesLogList(newsItemList: List<NewsItem>) {
        val gson = Gson()
        val stringighlight = gson.toJson(newsItemList)
        NdtvTvPreference.getInstance().setStringValue(Constant.PREF_CONTINUE_WATCHING, stringighlight)
    }


    /**
     * Updates the current item's stored position if it is already in the list, otherwise appends
     * it. A position of -1 and a position equal to the duration are never saved, so finished or
     * unknown positions do not become resume points.
     */
    private fun handlePreferenceState(itemNotPresentInList: Boolean) {

        var mBoolItemNotPresentInList = itemNotPresentInList
        val newsItemArrayList = Utils.loadSharedPreferencesLogList()

        // Caps the list by dropping the oldest entry, but the removal is only persisted if a later
        // branch saves. With 10 stored items and a new id at 30000 of 60000, one is dropped and
        // the new one appended, leaving 10.
        if(newsItemArrayList.size >= 10) newsItemArrayList.removeAt(0)
        if(newsItemArrayList.size > 0){
            for (i in newsItemArrayList.indices) {
                val item = newsItemArrayList[i]
                if(item.id == mNewsItem.id){
                    // An entry whose id matches but whose position reads -1 is skipped rather than
                    // overwritten.
                    if(player != null && player?.currentPosition == -1L) continue

                    item.seekPosition = player?.currentPosition?: 0
                    item.totalVideoTime = player?.duration ?: 0
                    newsItemArrayList[i] = item
                    saveSharedPreferencesLogList(newsItemArrayList)
                    mBoolItemNotPresentInList = true
                    break
                }
            }

            // Appends only when no matching entry was updated, the position is known, and playback
            // is not at the end.
            if(mBoolItemNotPresentInList || (player != null && player?.currentPosition == -1L) || player?.currentPosition == player?.duration) {

            }else{
                mNewsItem.seekPosition = player?.currentPosition ?: 0
                mNewsItem.totalVideoTime = player?.duration ?: 0
                newsItemArrayList.add(mNewsItem)
                saveSharedPreferencesLogList(newsItemArrayList)
            }

        }else{
            // Empty-list path: the same -1 and end-of-video checks, then the item becomes the
            // first entry.
            if(player != null && player?.currentPosition == -1L){

            }else{
                if(player?.currentPosition != player?.duration) {
                    mNewsItem.seekPosition = player?.currentPosition ?: 0
                    mNewsItem.totalVideoTime = player?.duration ?: 0
                    newsItemArrayList.add(mNewsItem)
                    saveSharedPreferencesLogList(newsItemArrayList)
                }
            }

        }
    }


    /**
     * Pauses whenever the window loses focus, for example to a dialog, and resumes when it comes
     * back.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            binding.playerView.player?.play()
        } else {
            binding.playerView.player?.pause()
        }
    }

    /**
     * Every branch still passes the key to super, so the PlayerView's own handling is kept; these
     * branches only change controller visibility first.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT ,  KeyEvent.KEYCODE_DPAD_RIGHT -> {
                binding.playerView.showController()
                return super.onKeyDown(keyCode, event)
            }
            KeyEvent.KEYCODE_DPAD_CENTER , KeyEvent.KEYCODE_DPAD_UP-> {
                if (!binding.playerView.isControllerVisible) {
                    binding.playerView.showController()
                }else{
                    binding.playerView.hideController()
                }
                return super.onKeyDown(keyCode, event)
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (!binding.playerView.isControllerVisible) {
                    binding.playerView.hideController()
                }
                return super.onKeyDown(keyCode, event)
            }


            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, KeyEvent.KEYCODE_MEDIA_REWIND -> {
                binding.playerView.showController()
                return super.onKeyDown(keyCode, event)
            }

            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                if (!binding.playerView.isControllerVisible) {
                    binding.playerView.showController()
                }else{
                    binding.playerView.hideController()
                }
                return super.onKeyDown(keyCode, event)
            }

            else -> {
                Timber.d("key code :%s", keyCode)
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    private fun setEventListener(player: ExoPlayer?) {
        player?.addListener(object : Player.Listener{
            // Only user or programmatic seeks are forwarded; automatic transitions are ignored.
            override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    sa?.notifySeekStart()
                }
            }

            override fun onTracksChanged(tracks: Tracks) {
                Timber.d("onTracksChanged :%s", tracks.toString())
            }


            override fun onLoadingChanged(isLoading: Boolean) {
                Timber.d("onLoadingChanged :%s", isLoading)
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

            override fun onRepeatModeChanged(repeatMode: Int) {}
            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
            override fun onPositionDiscontinuity(reason: Int) {}



            // Uses the older combined state callback. Buffering with playWhenReady true is logged
            // as "Play", READY as "Resume" or "Pause" depending on playWhenReady, and ENDED also
            // deletes the resume entry.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                val seekPosition = seekDuration
                Timber.d("player manager **** onPlayerStateChanged :$playbackState , playWhenReady :$playWhenReady")

                if (playbackState == Player.STATE_BUFFERING && playWhenReady) {
                    if (mNewsItem.videoUrl != null && mNewsItem.videoUrl.contains(".m3u8")) {
                        GAHandler.getInstance(context).SendEvent(Constant.GA_LIVE_TV_NAME, "Play", mNewsItem.title, System.currentTimeMillis())
                        GTMHandler.pushScreenEvent(context, Constant.GA_LIVE_TV_NAME, "Play", mNewsItem.title, System.currentTimeMillis())
                    } else {
                        GAHandler.getInstance(context).SendEvent(Constant.GA_VIDEO_NAME, "Play", mNewsItem.title + ", " + mNewsItem.id, System.currentTimeMillis())
                        GTMHandler.pushScreenEvent(context, Constant.GA_VIDEO_NAME, "Play", mNewsItem.title + ", " + mNewsItem.id, System.currentTimeMillis())
                    }
                } else if (playbackState == Player.STATE_READY) {
                    var eventName = "Pause"
                    if (playWhenReady) {
                        eventName = "Resume"
                        sa?.notifyPlay()
                    } else {
                        sa?.notifyPause()
                    }

                    if (mNewsItem.videoUrl != null && mNewsItem.videoUrl.contains(".m3u8")) {
                        GAHandler.getInstance(context).SendEvent(Constant.GA_LIVE_TV_NAME, eventName, mNewsItem.title, System.currentTimeMillis())
                        GTMHandler.pushScreenEvent(context, Constant.GA_LIVE_TV_NAME, eventName, mNewsItem.title, System.currentTimeMillis())
                    } else {
                        GAHandler.getInstance(context).SendEvent(Constant.GA_VIDEO_NAME, eventName, mNewsItem.title + ", " + mNewsItem.id, System.currentTimeMillis())
                        GTMHandler.pushScreenEvent(context, Constant.GA_VIDEO_NAME, eventName, mNewsItem.title + ", " + mNewsItem.id, System.currentTimeMillis())
                    }

                } else if (playbackState == Player.STATE_ENDED) {
                    sa?.notifyEnd()
                    if (mNewsItem.videoUrl.contains(".m3u8")) {
                        GAHandler.getInstance(context).SendEvent(Constant.GA_LIVE_TV_NAME, "Ended", mNewsItem.title, System.currentTimeMillis())
                        GTMHandler.pushScreenEvent(context, Constant.GA_LIVE_TV_NAME, "Ended", mNewsItem.title, System.currentTimeMillis())
                    } else {
                        GAHandler.getInstance(context).SendEvent(Constant.GA_VIDEO_NAME, "Ended", mNewsItem.title + ", " + mNewsItem.id, System.currentTimeMillis())
                        GTMHandler.pushScreenEvent(context, Constant.GA_VIDEO_NAME, "Ended", mNewsItem.title + ", " + mNewsItem.id, System.currentTimeMillis())
                    }


                    // Removing the finished item stops setNewsItem from offering a resume point
                    // for it next time; only the first matching entry is removed before the loop
                    // breaks.
                    val newsItemArrayList = Utils.loadSharedPreferencesLogList()
                    if(newsItemArrayList.size > 0){
                        for (i in newsItemArrayList.indices){
                            if(newsItemArrayList[i].id == mNewsItem.id) {
                                newsItemArrayList.remove(newsItemArrayList[i])
                                saveSharedPreferencesLogList(newsItemArrayList)
                                break
                            }
                        }
                    }

                }
            }

            // Any playback error is logged with the item and then closes the activity.
            override fun onPlayerError(error: PlaybackException) {
                if (mNewsItem.videoUrl.contains(".m3u8")) {
                    GAHandler.getInstance(context).SendEvent(Constant.GA_LIVE_TV_NAME, "Player Error", mNewsItem.title, System.currentTimeMillis())
                    GTMHandler.pushScreenEvent(context, Constant.GA_LIVE_TV_NAME, "Player Error", mNewsItem.title, System.currentTimeMillis())
                } else {
                    GAHandler.getInstance(context).SendEvent(Constant.GA_VIDEO_NAME, "Player Error", mNewsItem.title + ", " + mNewsItem.id, System.currentTimeMillis())
                    GTMHandler.pushScreenEvent(context, Constant.GA_VIDEO_NAME, "Player Error", mNewsItem.title + ", " + mNewsItem.id, System.currentTimeMillis())
                }
                (context as Activity).finish()
            }
        })
    }


    /**
     * super runs first, so the activity is already finishing when the position is saved and the
     * "Quit" event is sent; live streams skip the save.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (player?.isPlaying == true) {
            sa?.notifyPause()
        }

        if (mNewsItem.videoUrl.contains(".m3u8")) {
            GAHandler.getInstance(context).SendEvent(Constant.GA_LIVE_TV_NAME, "Quit", mNewsItem.title , System.currentTimeMillis())
            GTMHandler.pushScreenEvent(context, Constant.GA_LIVE_TV_NAME, "Quit", mNewsItem.title,System.currentTimeMillis())
        } else {
            handlePreferenceState(false)
            GAHandler.getInstance(context).SendEvent(Constant.GA_VIDEO_NAME, "Quit", mNewsItem.title + ", " + mNewsItem.id, System.currentTimeMillis())
            GTMHandler.pushScreenEvent(context, Constant.GA_VIDEO_NAME, "Quit", mNewsItem.title + ", " + mNewsItem.id, System.currentTimeMillis())
        }
    }

    /** Release the ImaAdsLoader if it exists.*/
    fun releaseAdsLoader() {
        // Releases the loader and then clears any views left in its ad container.
        adsLoader?.release()
        val adDisplayContainer: AdDisplayContainer? = adsLoader?.adDisplayContainer
        if (adDisplayContainer != null) {
            val container: ViewGroup? = adDisplayContainer.adContainer
            container?.removeAllViews()
        }
    }

}
