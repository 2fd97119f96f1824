package com.velvino.core.io.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvino.core.io.Result
import com.velvino.core.io.utils.Event
import com.velvino.core.podcast.RepositoryManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CubeResultHandler

/**
 * Holds the cube feed (a CubeFeed) for the cube screens: the feed, its error and the loading
 * state.
 */
class CubeViewModel : ViewModel() {
    @JvmField
    val isLoading = ObservableField<Boolean>()
    val _cubeModel: MutableLiveData<Any?> = MutableLiveData()
    val _showError: MutableLiveData<String?> = MutableLiveData()
    val cubeFeed: MutableLiveData<Event<Any?>> = MutableLiveData()
    val error: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * Downloads the cube feed at url (DataRepository.getCubeData); the result is handed to the
     * feed or the error on the main thread (CubeResultHandler).
     */
    fun getCubeFeed(url: String?) {
        if (url.isNullOrEmpty()) return
        isLoading.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            // getCubeData lets a failed request throw; it ends in the error path like a failed reply.
            val result = try {
                RepositoryManager.getRepository().getCubeData(url)
            } catch (e: Exception) {
                Result.Error(e)
            }
            withContext(Dispatchers.Main, CubeResultHandler(result, this@CubeViewModel))
        }
    }

    /** Drops the feed shown, so an error replaces it. */
    fun showError() {
        _cubeModel.value = null
    }

    companion object {
        /**
         * Posts the events given (non-null) to viewModel. defaults marks the arguments the
         * caller left at their default (null), so it adds nothing to what is posted.
         */
        @JvmStatic
        fun postEvent(viewModel: CubeViewModel, errorEvent: Event<Boolean>?, dataEvent: Event<Any?>?, defaults: Int) {
            errorEvent?.let { viewModel.error.value = it }
            dataEvent?.let { viewModel.cubeFeed.value = it }
        }
    }
}
