/*
 * Fetches a channel schedule off the main thread through a DataRepository that init builds over
 * the shared Retrofit ApiService. It then hands the result, with this view model, to
 * ProcessLiveTvScheduleResult on the main dispatcher. Values reach the fragment wrapped in Event
 * through schedule and error, which postEvent sets; isLoading is raised when a fetch starts.
 */
package com.velvino.core.io.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.io.DataRepository
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.io.utils.Event
import com.velvino.core.livetv.dto.LiveTv
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ProcessLiveTvScheduleResult

/**
 * Loads the live radio's programme schedule for LiveRadioFragment.
 */
class LiveRadioViewModel : ViewModel() {
    /**
     * Lazy, so the dispatcher is looked up on the first fetch; the fetch body runs on Default, off
     * the main thread.
     */
    private val computationContext by lazy { Dispatchers.Default }
    val mainContext by lazy { Dispatchers.Main }
    @JvmField
    val isLoading = ObservableField<Boolean>()
    @JvmField
    var newsRepository: DataRepository
    val _webStoriesModel: MutableLiveData<LiveTv?> = MutableLiveData()
    val _showError: MutableLiveData<String?> = MutableLiveData()
    val schedule: MutableLiveData<Event<LiveTv?>> = MutableLiveData()
    val error: MutableLiveData<Event<Boolean>> = MutableLiveData()

    init {
        val apiService = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        newsRepository = DataRepository(apiService)
    }

    fun fetchRadioSchedule(url: String) {
        isLoading.set(true)
        viewModelScope.launch(computationContext) {
            val result = newsRepository.getLiveRadioDetail(url)
            withContext(mainContext) {
                ProcessLiveTvScheduleResult(result, this@LiveRadioViewModel).invoke()
            }
        }
    }

    /**
     * Only writes null to _webStoriesModel; schedule and error are left as they are.
     */
    fun showError() {
        _webStoriesModel.value = null
    }

    /**
     * Sets only the non-null arguments, so postEvent(errorEvent = e) leaves schedule as it was;
     * LiveData's value setter needs the main thread, where fetchRadioSchedule delivers its result.
     */
    fun postEvent(dataEvent: Event<LiveTv?>? = null, errorEvent: Event<Boolean>? = null) {
        dataEvent?.let { schedule.value = it }
        errorEvent?.let { error.value = it }
    }
}
