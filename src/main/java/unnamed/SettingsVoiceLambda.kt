/*
 * Runs one of two settings jobs by mode: 1 mirrors the stored selected voice id into UI state;
 * others fetch voices.
 */
package unnamed

import com.ralnodor.ndtvauto.auto.settings.SettingsViewModel

import kotlinx.coroutines.flow.update

class SettingsVoiceLambda(private val viewModel: SettingsViewModel, private val mode: Int) {
    suspend fun invokeSuspend() {
        when (mode) {
            // collect returns only when this flow completes, so mode 1 keeps running while it
            // emits.
            1 -> viewModel.preferences.observeSelectedVoiceId()
                .collect { voiceId ->
                    viewModel._uiState.update { it.copy(selectedVoiceId = voiceId) }
                }
            else -> viewModel.fetchVoices()
        }
    }
}
