/*
 * Fetches a page of videos for a URL and publishes the outcome as LiveData. The repository is
 * built once in init on the Retrofit ApiService. fetchVideoList builds the page URL and calls the
 * API on the Default dispatcher, then switches to Main to post a UIModel. A Firebase Performance
 * trace spans the request.
 */
package com.velvino.core.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.DataRepository
import com.velvino.core.io.Result
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.io.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads a page of videos ("belowVideoDetail" for the up-next list of VideoPlayActivity, or a
 * video section of VideoSectionFragment).
 */
class VideoSectionViewModel : ViewModel() {

    /** Optional error and optional page of videos, each wrapped in Event. */
    data class UIModel(
        val showError: Event<Boolean>?,
        val showSuccess: Event<NewsFeed>?
    )

    /**
     * Lazy, so the dispatchers are looked up on first use only.
     */
    private val computationContext by lazy { Dispatchers.Default }
    val mainContext by lazy { Dispatchers.Main }
    @JvmField
    var newsRepository: DataRepository? = null
    var myTrace: Trace? = null
    val uiState: MutableLiveData<UIModel> = MutableLiveData()

    init {
        val apiService = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        newsRepository = DataRepository(apiService)
    }

    fun fetchVideoList(url: String, pageNum: Int, pageSize: Int) {
        // With no repository, nothing is posted.
        val repository = newsRepository ?: return
        viewModelScope.launch(computationContext) {
            val finalUrl = repository.getFinalUrl(url, pageNum, pageSize)
            // Starts after the URL is built and stops on Main after the state is posted, so it
            // measures the request plus the dispatcher switch.
            val trace = FirebasePerformance.getInstance().newTrace("below_video_details_api_time_start")
            myTrace = trace
            trace.start()
            val result = repository.getVideosList(finalUrl)
            // LiveData.value may only be set on the main thread.
            withContext(mainContext) {
                // Example: a success with an empty or null results list posts an error, just as a
                // failure does.
                if (result is Result.Success && result.data.results?.isNotEmpty() == true) {
                    uiState.value = UIModel(null, Event(result.data))
                } else {
                    uiState.value = UIModel(Event(true), null)
                }
                trace.stop()
            }
        }
    }
}
