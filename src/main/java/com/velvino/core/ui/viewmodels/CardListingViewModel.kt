/*
 * Backs a news card listing screen. It starts listing and recommendation loads on a background
 * coroutine context and fetches audio for each article. The repositories built in init wrap two
 * separate Retrofit services. Loads run in viewModelScope, so they end with the model. postUiState
 * publishes a UIModel to getUiState observers, and the audio callbacks drive beepsAudioState.
 */
package com.velvino.core.ui.viewmodels

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.config.model.BeepsTimeRequest
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.DataRepository
import com.velvino.core.io.response.BeepsAudioApiCall
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.io.utils.Event
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.fetchCardListing
import unnamed.RecommendationLoader

class CardListingViewModel : androidx.lifecycle.ViewModel() {
    private var job: Job? = null
    private val computationContext by lazy { TeamModule.provideIORequestComputationContext() } //lazy Coroutine Context
    val mainContext by lazy { TeamModule.provideIOResponseMainContext() } //lazy Coroutine Context
    @JvmField
    val isLoading = ObservableField<Boolean>()
    val beepsAudioState = MutableLiveData<BeepsAudioUiState>()
    var newsList = MutableLiveData<NewsItems?>(null)

    /**
     * Written only by postUiState and exposed read-only through getUiState.
     */
    private val _uiStateSection = MutableLiveData<UIModel>()

    @JvmField
    var newsRepository : DataRepository
    @JvmField
    var  recommendationNewsRepository : DataRepository
    val beepsAudioApiCall : BeepsAudioApiCall = BeepsAudioApiCall()
    var newsItem: NewsItems? = null

    /**
     * Setting the value to null instead of a state object leaves observers with no audio state at
     * all.
     */
    fun cancelBeepsAudio() {
        beepsAudioApiCall.cancelPolling()
        beepsAudioState.value = null
    }
    init {
        val newsService = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        // requireNonNull throws during construction if create returns null, so a repository is
        // never built around a null service.
        newsRepository = DataRepository(Objects.requireNonNull(newsService))

        val recommendationNewsService = RetrofitInstance.getRetrofitRecommendationApiInstance().create(ApiService::class.java)
        recommendationNewsRepository = DataRepository(Objects.requireNonNull(recommendationNewsService))

    }

    fun fetchNewsList(url : String, ppid : String?,user_id: String?) {
        // A mutable holder is passed instead of the string, so the callee can replace the URL it
        // works with.
        val mUrl = Ref.ObjectRef<String>()
        mUrl.element = url
        isLoading.set(true)
        // A null ppid or user_id becomes an empty string, and isLoading stays true here until
        // something else resets it.
        viewModelScope.launch(computationContext) { fetchCardListing(ppid ?: "", mUrl, user_id ?: "") }
    }

    fun callRecommendationItems(url : String, ppid : String?,user_id: String?,timeSpentJson: BeepsTimeRequest) {
        val mUrl = Ref.ObjectRef<String>()
        mUrl.element = url
        isLoading.set(true)
        viewModelScope.launch(computationContext) {
            // The loader is handed this model and the time-spent request, so it can reach the
            // model's public state.
            RecommendationLoader(ppid ?: "", mUrl, user_id ?: "", this@CardListingViewModel, timeSpentJson).load()
        }
    }

    fun generateBeepsAudioUrl(newsItem: NewsItems?, position: Int , voiceId : String?) {
        this.newsItem = newsItem

        // Each callback sets the value directly, which LiveData allows only on the main thread.
        // onReady also writes the position into the response, so tapping item 3 yields
        // Ready(response, 3) with clickedItemPosition 3.
        beepsAudioApiCall.fetchBeepsAudio(
            articleId = this.newsItem?.id,
            voiceId = voiceId,
            onReady = { response ->
                response.clickedItemPosition = position
                beepsAudioState.value = BeepsAudioUiState.Ready(response, position)
            },
            onError = { beepsAudioState.value = BeepsAudioUiState.Error },
            onProcessing = { beepsAudioState.value = BeepsAudioUiState.Processing },
            onNotAvailable = { beepsAudioState.value = BeepsAudioUiState.NotAvailable }
        )
    }


    fun getUiState(): LiveData<UIModel> {
        return _uiStateSection
    }

    //Dispose Coroutines job
    public override fun onCleared() {
        super.onCleared()
        job?.cancel()
        // Stops audio polling so no callback writes state after the model is cleared.
        beepsAudioApiCall.cancelPolling()
    }

    fun postUiState(
        showError: Event<Boolean>? = null,
        showSuccess: Event<NewsFeed>? = null
    ) {
        val uiState = UIModel(
            showProgress = false,
            showError = showError,
            showSuccess = showSuccess,
            showDetailApiSuccess = null
        )
        // postValue lets callers on the background context publish results. Here showProgress is
        // always false and showDetailApiSuccess is always null.
        _uiStateSection.postValue(uiState)
    }

    data class UIModel(
        val showProgress: Boolean,
        val showError: Event<Boolean>?,
        val showSuccess: Event<NewsFeed>?,
        val showDetailApiSuccess: Event<NewsFeed>?
    )

}
