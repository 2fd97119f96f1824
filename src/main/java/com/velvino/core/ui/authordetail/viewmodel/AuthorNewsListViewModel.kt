/*
 * Fetches one page of an author's stories and publishes a UIModelAuthorNewsFeed on
 * uiAuthorNewsListFeed. fetchAuthorNewsFeedData sets isLoading and launches fetchNewsData on
 * Dispatchers.Default in viewModelScope. fetchNewsData asks the repository for the page, posts
 * through the companion postAuthorNewsFeed, then clears isLoading. Each call posts only the page
 * it fetched; nothing here accumulates earlier pages.
 */
package com.velvino.core.ui.authordetail.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.io.DataRepository
import com.velvino.core.io.Result
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class AuthorNewsListViewModel : ViewModel() {
    private lateinit var job: Job
    private val computationContext by lazy { Dispatchers.Default }
    private val mainContext by lazy { Dispatchers.Main }
    @JvmField
    val isLoading = ObservableField<Boolean>()
    val uiAuthorNewsListFeed: MutableLiveData<UIModelAuthorNewsFeed> = MutableLiveData()
    @JvmField
    var newsRepository: DataRepository?

    companion object {
        // Always sets the first field to false and uses postValue, because callers run on a
        // background dispatcher.
        fun postAuthorNewsFeed(authorCTX: AuthorNewsListViewModel, error: Event<Boolean>? = null, emptiness: Event<NewsFeed>? = null) {
            val feed = UIModelAuthorNewsFeed(false, error, emptiness)
            authorCTX.uiAuthorNewsListFeed.postValue(feed)
        }
    }

    init {
        val apiService = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        newsRepository = DataRepository(apiService)
    }

    /**
     * pageNum and pageSize are passed to the repository unchanged; this class keeps no paging
     * state.
     */
    fun fetchAuthorNewsFeedData(launchUrl: String, pageNum: Int, pageSize: Int) {
        isLoading.set(true)
        viewModelScope.launch(computationContext) {
            fetchNewsData(launchUrl, pageNum, pageSize)
        }
    }

    private suspend fun fetchNewsData(launchUrl: String, pageNum: Int, pageSize: Int) {
        // Only a success with at least one story posts the feed; an empty page or a failure posts
        // Event(true).
        val result = newsRepository?.getAuthorStoryList(launchUrl, pageNum, pageSize)
        // isNullOrEmpty treats null results like an empty list. A null repository also yields a
        // null result, which is not a Success, so it too posts Event(true).
        if (result is Result.Success && !result.data.results.isNullOrEmpty()) {
            postAuthorNewsFeed(this, null, Event(result.data))
        } else {
            postAuthorNewsFeed(this, Event(true), null)
        }
        isLoading.set(false)
    }

    /**
     * Guarded so onCleared does not throw when job was never assigned.
     */
    public override fun onCleared() {
        super.onCleared()
        if (::job.isInitialized)
            job.cancel()
    }
}
