/*
 * Loads a page of shorts data through a Retrofit-backed repository and publishes the result to
 * observers as UIModelShorts. fetchData marks loading in the observable flag, runs the request in
 * viewModelScope on a background dispatcher, and hands success data or an error text to
 * postUiState.
 */
package com.velvino.core.ui.cardswipe.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.io.DataRepository
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.io.utils.Event
import com.velvino.core.shorts.viewmodel.UIModelShorts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CardSwipeHomeViewModel : ViewModel() {
    @JvmField
    val isLoading = ObservableField<Boolean>()
    @JvmField
    var newsRepository: DataRepository? = null
    private var job: Job? = null

    private val mainContext by lazy {
        SupervisorJob() + Dispatchers.Main
    }

    /**
     * The repository is built once per ViewModel, before any fetch. Because the field is public
     * and nullable, fetchData calls it with a safe call and does nothing when it is null.
     */
    init {
        val retrofitService = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        newsRepository = DataRepository(retrofitService)
    }

    private val _uiState = MutableLiveData<UIModelShorts>()
    val uiState: LiveData<UIModelShorts>
        get() = _uiState

    fun fetchData(url: String, pageNum: Int, pageSize: Int) {
        isLoading.set(true)
        // The request runs off the main thread, so results must reach the LiveData through
        // postValue.
        viewModelScope.launch(Dispatchers.Default) {
            newsRepository?.loadPageData(url, pageNum, pageSize)
                ?.let { resultSet ->
                    if (resultSet is UIModelShorts.Success) {
                        postUiState(this@CardSwipeHomeViewModel, captionData = resultSet.data)
                    } else if (resultSet is UIModelShorts.Error) {
                        // The error text falls back in order: a message of "timeout" is used as
                        // is, and with no message and no exception the text is "Error".
                        val error = resultSet.message ?: resultSet.exception?.toString() ?: "Error"
                        postUiState(this@CardSwipeHomeViewModel, errorMessageText = Event(error))
                    }
                }
        }
    }

    companion object {
        /**
         * These annotations let Java code call postUiState statically, leaving out either trailing
         * argument.
         */
        @JvmStatic
        @JvmOverloads
        fun postUiState(
            instance: CardSwipeHomeViewModel,
            captionData: Event? = null,
            errorMessageText: Event? = null
        ) {
            // postValue is safe from any thread. If several posts arrive before the main thread
            // runs, only the last value reaches observers.
            instance._uiState.postValue(UIModelShorts(false, captionData, errorMessageText))
        }
    }
}
