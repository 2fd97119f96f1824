package com.velvino.core.io.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvino.core.io.utils.Event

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
