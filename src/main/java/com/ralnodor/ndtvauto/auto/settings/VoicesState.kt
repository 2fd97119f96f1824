package com.ralnodor.ndtvauto.auto.settings

import com.ralnodor.ndtvauto.auto.domain.voices.Voice

/** The voice-list fetch, kept separate from the rest of SettingsUiState
 * so it can be retried without touching the rest. */
sealed interface VoicesState {
    /**
     * Initial state, and set again at the start of every fetch.
     */
    data object Loading : VoicesState
    data class Ready(val voices: List<Voice>) : VoicesState
    data object Error : VoicesState
}
