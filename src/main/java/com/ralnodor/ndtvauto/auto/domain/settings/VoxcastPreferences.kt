package com.ralnodor.ndtvauto.auto.domain.settings

import kotlinx.coroutines.flow.StateFlow

/** Domain surface for the user's VoxCAST voice preference. */
interface VoxcastPreferences {
    /** Reactive read of the selected voice id. */
    fun observeSelectedVoiceId(): StateFlow<String?>

    /** Synchronous read of the selected voice id. */
    fun selectedVoiceId(): String?

    /** Persist a voice id. */
    fun setSelectedVoiceId(id: String?)
}
