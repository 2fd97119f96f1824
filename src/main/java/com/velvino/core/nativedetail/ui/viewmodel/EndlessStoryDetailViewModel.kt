/*
 * Both fetch methods raise isLoading and start EndlessStoryLoader on the Default dispatcher,
 * passing this view model so the loader can report back. Results return through showResult for the
 * section list and showStoryResult for the story feed. Each of those builds a model whose progress
 * flag is false and assigns it to its LiveData, so they have to run on the main thread.
 */
package com.velvino.core.nativedetail.ui.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.DataRepository
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.io.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.EndlessStoryLoader

/**
 * Loads the endless story feed, or first the section list that names it, for EndlessStoryDetailFragment.
 */
class EndlessStoryDetailViewModel : ViewModel() {
    private val computationContext by lazy { Dispatchers.Default }
    val mainContext by lazy { Dispatchers.Main }
    @JvmField
    val isLoading = ObservableField<Boolean>()
    val uiState: MutableLiveData<UIModelEndlessStory> = MutableLiveData()
    val uiStateSection: MutableLiveData<UIModelSection> = MutableLiveData()
    @JvmField
    var newsRepository: DataRepository

    /**
     * The repository is built once for each view model, over an ApiService made from the app's
     * Retrofit instance.
     */
    init {
        val apiService = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        newsRepository = DataRepository(apiService)
    }

    fun fetchStoryData(url: String) {
        isLoading.set(true)
        // The load runs off the main thread. Cancelling viewModelScope when the view model is
        // cleared stops the loader's coroutine.
        viewModelScope.launch(computationContext) {
            EndlessStoryLoader.loadEndlessStoryData(this@EndlessStoryDetailViewModel, url)
        }
    }

    fun fetchSectionListData(url: String) {
        isLoading.set(true)
        viewModelScope.launch(computationContext) {
            EndlessStoryLoader.loadSectionList(this@EndlessStoryDetailViewModel, url)
        }
    }

    /**
     * Assigning value directly requires the main thread. Either argument may be null when only the
     * other outcome applies.
     */
    fun showResult(navigation: Event<Navigation>? = null, error: Event<Boolean>? = null) {
        uiStateSection.value = UIModelSection(false, error, navigation)
    }

    fun showStoryResult(story: Event<NewsFeed>? = null, error: Event<Boolean>? = null) {
        uiState.value = UIModelEndlessStory(false, error, story)
    }
}
