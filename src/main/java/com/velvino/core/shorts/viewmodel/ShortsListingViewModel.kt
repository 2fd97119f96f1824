/*
 * Fetches one page of a Shorts list per call through the same repository request the home feed
 * uses. The request runs on the Default dispatcher, and the result is posted to uiState on the
 * Main dispatcher. isLoading is raised before the request and lowered after the result is posted.
 */
package com.velvino.core.shorts.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.io.DataRepository
import com.velvino.core.io.Result
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.io.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads a "shortvideo" section's Shorts page by page for ShortsListingFragment.
 */
class ShortsListingViewModel : ViewModel() {
    private val computationContext by lazy { Dispatchers.Default }
    val mainContext by lazy { Dispatchers.Main }
    @JvmField
    val isLoading = ObservableField<Boolean>()
    val uiState: MutableLiveData<UIModelShorts> = MutableLiveData()
    @JvmField
    var newsRepository: DataRepository

    /**
     * A repository of its own, built on a service from the shared Retrofit instance.
     */
    init {
        val apiService = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        newsRepository = DataRepository(apiService)
    }

    fun fetchShortsList(url: String, pageNum: Int, pageSize: Int) {
        isLoading.set(true)
        // Each call launches its own coroutine, so overlapping page requests post in the order
        // they complete, not the order they were made.
        viewModelScope.launch(computationContext) {
            val result = newsRepository.getShortsVideoData(url, pageNum, pageSize)
            // Setting LiveData.value needs the main thread.
            withContext(mainContext) {
                // A page without results counts as a failure.
                if (result is Result.Success && result.data.results?.isNotEmpty() == true) {
                    uiState.value = UIModelShorts(false, Event(result.data), null)
                } else {
                    uiState.value = UIModelShorts(false, null, Event(true))
                }
                // Lowered after posting, on the main thread, whatever the outcome.
                isLoading.set(false)
            }
        }
    }
}
