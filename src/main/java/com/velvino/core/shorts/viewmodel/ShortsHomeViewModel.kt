/*
 * Runs each repository request on the Default dispatcher, then switches to the Main dispatcher to
 * publish the outcome. Feed pages go to uiState and section lists go to uiStateSection. isLoading
 * is raised before a request starts and lowered after its result is posted. Both fetches share
 * that one flag.
 */
package com.velvino.core.shorts.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.io.DataRepository
import com.velvino.core.io.Result
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.io.utils.Event
import com.velvino.core.nativedetail.ui.viewmodel.UIModelSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the Shorts feed page by page for ShortsHomeFragment, and first the section list of the
 * Shorts navigation when the config names none.
 */
class ShortsHomeViewModel : ViewModel() {
    /**
     * Dispatchers the fetches move between: repository calls run on Default, and LiveData is
     * written on Main.
     */
    private val computationContext by lazy { Dispatchers.Default }
    val mainContext by lazy { Dispatchers.Main }
    @JvmField
    val isLoading = ObservableField<Boolean>()
    val uiState: MutableLiveData<UIModelShorts> = MutableLiveData()
    val uiStateSection: MutableLiveData<UIModelSection> = MutableLiveData()
    @JvmField
    var newsRepository: DataRepository

    /**
     * Each view model builds its own repository around a service created from the shared Retrofit
     * instance.
     */
    init {
        val apiService = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        newsRepository = DataRepository(apiService)
    }

    fun fetchVideoData(url: String, pageNum: Int, pageSize: Int) {
        isLoading.set(true)
        viewModelScope.launch(computationContext) {
            val result = newsRepository.getShortsVideoData(url, pageNum, pageSize)
            // LiveData.value may only be set on the main thread, so the result is posted after
            // this switch.
            withContext(mainContext) {
                // A page without results counts as a failure.
                if (result is Result.Success && result.data.results?.isNotEmpty() == true) {
                    uiState.value = UIModelShorts(false, Event(result.data), null)
                } else {
                    uiState.value = UIModelShorts(false, null, Event(true))
                }
                // Both fetches share this flag, so it turns false as soon as either one finishes.
                isLoading.set(false)
            }
        }
    }

    fun fetchSectionListData(url: String) {
        isLoading.set(true)
        viewModelScope.launch(computationContext) {
            val result = newsRepository.getSectionList(url)
            withContext(mainContext) {
                // Unlike the feed, a successful section list counts as success even when it is
                // empty.
                if (result is Result.Success) {
                    // UIModelSection takes the error event second and the success event third, the
                    // reverse of UIModelShorts.
                    uiStateSection.value = UIModelSection(false, null, Event(result.data))
                } else {
                    uiStateSection.value = UIModelSection(false, Event(true), null)
                }
                isLoading.set(false)
            }
        }
    }
}
