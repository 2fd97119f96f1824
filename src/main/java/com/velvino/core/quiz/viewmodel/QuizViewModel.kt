/*
 * Loads quiz details for a URL off the main thread. Loading state is exposed through the isLoading
 * ObservableField and outcomes through the uiState LiveData. The init block builds a
 * DataRepository around a Retrofit ApiService. callQuizDetailApi sets loading, fetches on IO, then
 * switches to Main to clear loading and hand a non-null response to QuizResultHandlerLambda along
 * with this view model. An exception also clears loading and posts an error event through
 * postUiState.
 */
package com.velvino.core.quiz.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.io.DataRepository
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.io.utils.Event
import com.velvino.core.quiz.model.QuizResponse
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.QuizResultHandlerLambda

class QuizViewModel : ViewModel() {
    @JvmField
    var newsRepository: DataRepository? = null
    private var job: Job? = null

    /**
     * Lazy holders for the IO and Main dispatchers used to switch threads in callQuizDetailApi.
     */
    private val computationContext by lazy {
        Dispatchers.IO
    }

    /**
     * Uses postValue, so it can be called from any thread; showProgress is always posted as false.
     */
    fun postUiState(
        showError: Event<Boolean>? = null,
        showSuccess: Event<QuizResponse>? = null
    ) {
        _uiStateSection.postValue(
            UIModel(
                false,
                showError,
                showSuccess
            )
        )
    }

    @JvmField
    val isLoading = ObservableField<Boolean>()

    init {
        val retrofitService = RetrofitInstance.getRetrofitInstance().create(
            ApiService::class.java
        )
        newsRepository = DataRepository(Objects.requireNonNull(retrofitService))
    }

    private val mainContext by lazy {
        Dispatchers.Main
    }

    fun callQuizDetailApi(url: String) {
        // Set on the calling thread before the coroutine starts; both branches below reset it on
        // Main.
        isLoading.set(true)
        viewModelScope.launch(context = computationContext) {
            try {
                // A success with results posts them; a failure or empty results post the error.
                val response = newsRepository?.getQuizDetail(url)
                withContext(mainContext) {
                    isLoading.set(false)
                    // A null response, such as when newsRepository is null, clears loading but
                    // posts no UI state.
                    if (response != null) {
                        QuizResultHandlerLambda(response, this@QuizViewModel).run()
                    }
                }
            } catch (e: Exception) {
                withContext(mainContext) {
                    isLoading.set(false)
                    postUiState(showError = Event(true))
                }
            }
        }
    }

    private val _uiStateSection= MutableLiveData<UIModel>()
    /**
     * Read-only view of the posted UI state for observers.
     */
    val uiState: LiveData<UIModel> get() = _uiStateSection

    data class UIModel(
        val showProgress: Boolean,
        val showError: Event<Boolean>?,
        val showSuccess: Event<QuizResponse>?
    )
}
