/*
 * Fetches one page of web stories off the main thread through a DataRepository that init builds
 * over the shared Retrofit ApiService. It then passes the result and this view model to
 * WebStoriesFetchHandler on the main dispatcher. Results reach the fragment as Event values in
 * feed and error, which postEvent sets.
 */
package com.velvino.core.io.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.DataRepository
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.io.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.WebStoriesFetchHandler

/**
 * Loads a page of web stories for WebStoriesFragment.
 */
class WebStoriesViewModel : ViewModel() {
    private val computationContext by lazy { Dispatchers.Default }
    val mainContext by lazy { Dispatchers.Main }
    @JvmField
    val isLoading = ObservableField<Boolean>()
    @JvmField
    var newsRepository: DataRepository
    val feed: MutableLiveData<Event<NewsFeed>> = MutableLiveData()
    val error: MutableLiveData<Event<Boolean>> = MutableLiveData()

    init {
        val apiService = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        newsRepository = DataRepository(apiService)
    }

    /**
     * pageNum and pageSize go to getWebStoriesData unchanged; isLoading is set before the
     * coroutine starts.
     */
    fun fetchWebStories(url: String, pageNum: Int, pageSize: Int) {
        isLoading.set(true)
        viewModelScope.launch(computationContext) {
            val result = newsRepository.getWebStoriesData(url, pageNum, pageSize)
            withContext(mainContext) {
                WebStoriesFetchHandler(result, this@WebStoriesViewModel).handle()
            }
        }
    }

    /**
     * Sets only the non-null arguments, so postEvent(errorEvent = e) leaves feed as it was;
     * LiveData's value setter needs the main thread.
     */
    fun postEvent(feedEvent: Event<NewsFeed>? = null, errorEvent: Event<Boolean>? = null) {
        feedEvent?.let { feed.value = it }
        errorEvent?.let { error.value = it }
    }
}
