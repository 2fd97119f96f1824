/*
 * Listing data comes from a per-instance repository. fetchPodcastList hands each page result to
 * PodcastFeedLoadLambda on the main thread. fetchPodcastDetail posts either the detail or an error
 * through updateState. Playback goes through the MediaPlayerServiceConnection given to
 * initializeServiceConnection. Until that call, the controls do nothing and the status flags read
 * false. The connection's playback state and current episode are mirrored into this view model's
 * LiveData. While the state is PLAYING, a main-looper tick publishes the player position every 500
 * ms.
 */
package com.velvino.core.podcast.viewmodel

import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.DataRepository
import com.velvino.core.io.Result
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.io.utils.Event
import com.velvino.core.mediaplayer.services.MediaPlayerService
import com.velvino.core.mediaplayer.services.MediaPlayerServiceConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PodcastFeedLoadLambda

/**
 * Loads a podcast section's episodes for PodcastListingFragment and plays them through the
 * MediaPlayerService connection the host activity holds.
 */
class PodcastListingViewModel : ViewModel() {
    private val computationContext by lazy { Dispatchers.Default }
    val mainContext by lazy { Dispatchers.Main }
    @JvmField
    val isLoading = ObservableField<Boolean>()
    val uiState: MutableLiveData<UIModel> = MutableLiveData()
    @JvmField
    var newsRepository: DataRepository

    /**
     * This is null until initializeServiceConnection runs. Each control call checks it.
     */
    private var serviceConnection: MediaPlayerServiceConnection? = null
    private val _playbackState = MediatorLiveData<PlaybackStateCompat?>()
    val playbackState: LiveData<PlaybackStateCompat?> get() = _playbackState
    private val _currentPlayingEpisode = MediatorLiveData<NewsItems?>()
    val currentPlayingEpisode: LiveData<NewsItems?> get() = _currentPlayingEpisode
    /** The playing episode's position in ms, every half second while it plays. */
    val mCurrentPodcastProgress: MutableLiveData<Long> = MutableLiveData()
    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * The tick posts itself again every time it runs, even when no player exists. It stops only
     * when removeCallbacks is called on a state change or in onCleared.
     */
    private val progressTick = object : Runnable {
        override fun run() {
            MediaPlayerService.exoPlayer?.let { mCurrentPodcastProgress.value = it.currentPosition }
            progressHandler.postDelayed(this, 500)
        }
    }

    init {
        val apiService = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        newsRepository = DataRepository(apiService)
    }

    /**
     * This is false while there is no connection or its media controller is not initialized yet.
     */
    val isServiceReadyToPlay: Boolean
        get() = serviceConnection?.isMediaControllerInitialized() == true

    /** The function form the podcast screen's runnables ask with. */
    @JvmName("checkServiceReadyToPlay")
    fun isServiceReadyToPlay(): Boolean = isServiceReadyToPlay

    val podcastIsPlaying: Boolean
        get() = serviceConnection?.isPlaying == true

    val isRadio: Boolean
        get() = serviceConnection?.isRadio == true

    fun initializeServiceConnection(connection: MediaPlayerServiceConnection) {
        // Adding the same source again with a new observer lambda would make MediatorLiveData
        // throw, so a repeated connection is ignored.
        if (serviceConnection === connection) return
        // The old connection's sources are detached first, so only the current connection feeds
        // these LiveData.
        serviceConnection?.let {
            _playbackState.removeSource(it.playbackState)
            _currentPlayingEpisode.removeSource(it.currentPlayingEpisode)
        }
        serviceConnection = connection
        _playbackState.addSource(connection.playbackState) { state ->
            _playbackState.value = state
            // Any earlier tick is cancelled before a new one starts, so only one chain runs.
            // Paused, stopped or null states leave the ticks stopped.
            progressHandler.removeCallbacks(progressTick)
            if (state?.state == PlaybackStateCompat.STATE_PLAYING) progressHandler.post(progressTick)
        }
        _currentPlayingEpisode.addSource(connection.currentPlayingEpisode) { _currentPlayingEpisode.value = it }
    }

    /** Tapping the episode already loaded pauses or resumes it; any other starts from its start. */
    fun playPodcast(episodes: List<NewsItems>, episode: NewsItems, navigationTitle: String?, sectionTitle: String?, category: String?) {
        // With no connection, nothing happens. The episode list is handed to the service on every
        // tap, as an ArrayList copy.
        val connection = serviceConnection ?: return
        connection.playPodcast(ArrayList(episodes), navigationTitle, sectionTitle, category, false)
        // Without transport controls, the list has still been passed to the service, but playback
        // is not changed.
        val controls = connection.getTransportControls() ?: return
        // Episodes are matched by id. For example, tapping the playing episode pauses it, tapping
        // it again resumes it, and tapping another id starts that episode.
        if (connection.currentPlayingEpisode.value?.id == episode.id) {
            if (connection.isPlaying) controls.pause() else controls.play()
        } else {
            controls.playFromMediaId(episode.id, null)
        }
    }

    fun seekTo(position: Long) {
        serviceConnection?.getTransportControls()?.seekTo(position)
    }

    /** The seek bar's progress is the position in milliseconds. */
    fun seekToFraction(progress: Int) {
        // No scaling is applied. A progress of 30000 seeks to 30 seconds.
        seekTo(progress.toLong())
    }

    fun play() {
        serviceConnection?.getTransportControls()?.play()
    }

    fun pause() {
        serviceConnection?.getTransportControls()?.pause()
    }

    fun fastForward() {
        serviceConnection?.fastForward()
    }

    fun rewind() {
        serviceConnection?.rewind()
    }

    fun fetchPodcastList(url: String, pageNum: Int, pageSize: Int) {
        isLoading.set(true)
        viewModelScope.launch(computationContext) {
            val result = newsRepository.getPodcastData(url, pageNum, pageSize)
            // The lambda runs on the main thread so it can assign LiveData directly.
            withContext(mainContext) { PodcastFeedLoadLambda(result, this@PodcastListingViewModel).invoke() }
        }
    }

    fun fetchPodcastDetail(url: String, podcastId: String) {
        viewModelScope.launch(computationContext) {
            val result = newsRepository.getPodcastDetailUrl(url, podcastId)
            withContext(mainContext) {
                // Only a success with a non-empty results list counts. Failures and null or empty
                // results both post the error event.
                if (result is Result.Success && result.data.results?.isNotEmpty() == true) {
                    updateState(null, Event(result.data), null)
                } else {
                    updateState(Event(true), null, null)
                }
            }
        }
    }

    fun updateState(showError: Event<Boolean>?, showDetailApiSuccess: Event<NewsFeed>?, showSuccess: Event<NewsFeed>?) {
        // The progress flag is always false in the posted model.
        uiState.value = UIModel(false, showError, showDetailApiSuccess, showSuccess)
    }

    override fun onCleared() {
        // Removing the tick stops the main-looper handler from keeping this view model alive after
        // it is cleared.
        progressHandler.removeCallbacks(progressTick)
        super.onCleared()
    }
}
