/*
 * These are the states the listing view model posts while fetching article audio. Only Ready
 * carries data: the response and the clicked position.
 */
package com.velvino.core.ui.viewmodels

import com.velvino.core.config.model.AudioResponse

sealed class BeepsAudioUiState {
    data class Ready(val response: AudioResponse, val position: Int) : BeepsAudioUiState()

    object Processing : BeepsAudioUiState()

    object Error : BeepsAudioUiState()

    object NotAvailable : BeepsAudioUiState()
}
