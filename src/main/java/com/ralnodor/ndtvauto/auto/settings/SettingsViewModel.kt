package com.ralnodor.ndtvauto.auto.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnodor.ndtvauto.auto.domain.model.Outcome
import com.ralnodor.ndtvauto.auto.domain.model.getOrNull
import com.ralnodor.ndtvauto.auto.domain.repository.ConfigRepository
import com.ralnodor.ndtvauto.auto.domain.settings.VoxcastPreferences
import com.ralnodor.ndtvauto.auto.domain.voices.VoxcastVoicesRepository
import com.ralnodor.ndtvauto.auto.domain.audio.VoxcastAudioPool
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Type of the config's custom API entry; it must match the config key exactly, or the Terms link
 * stays null.
 */
private const val KEY_TERMS = "Terms_and_Conditions"

private const val KEY_PRIVACY = "Privacy_Policy"

/**
 * Backs the Settings screen. Gathers into one [uiState]:
 *  - the app version, read from the package manager,
 *  - the Terms / Privacy links and the disclaimer text from [ConfigRepository],
 *  - the TTS voices from [VoxcastVoicesRepository].
 *
 * Voice selection is persisted on its own: [setVoice] stores the id in
 * [preferences] and invalidates [pool].
 *
 * A failure just leaves the affected fields at their defaults; the screen
 * shows nothing for them.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    @param:ApplicationContext context: Context,
    private val configRepository: ConfigRepository,
    private val voicesRepository: VoxcastVoicesRepository,
    internal val preferences: VoxcastPreferences,
    private val pool: VoxcastAudioPool,
) : ViewModel() {

    internal val _uiState = MutableStateFlow(SettingsUiState())
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            val version = readAppVersion(context)

            // update applies copy atomically, so the three independent loads in init never
            // overwrite each other's fields.
            _uiState.update {
                it.copy(
                    appVersion = version,
                )
            }
        }

        viewModelScope.launch {
            // A config that can't be had leaves the Terms link, the Privacy link and the
            // disclaimer null; the Settings screen ignores a missing document.
            val catalog = configRepository.getConfig().getOrNull()

            _uiState.update {
                it.copy(
                    termsUrl = catalog?.customApiUrl(KEY_TERMS),
                    privacyUrl = catalog?.customApiUrl(KEY_PRIVACY),
                    disclaimerText = catalog?.disclaimerText,
                )
            }
        }

        // The stored voice choice, as it changes.
        viewModelScope.launch {
            preferences.observeSelectedVoiceId().collect { id ->
                _uiState.update { it.copy(selectedVoiceId = id) }
            }
        }

        // Load the voices, then drop a stored voice id the loaded list no longer contains.
        viewModelScope.launch {
            fetchVoices()
            // Reads the stored id once, after the fetch has set voicesState.
            val selectedVoiceId = preferences.observeSelectedVoiceId().first()
            val voices = (_uiState.value.voicesState as? VoicesState.Ready)?.voices
            // Error and Loading both count as "could not be loaded", so a failed fetch also clears
            // a stored id.
            val selectedVoiceIsStale = when (voices) {
                // the voices could not be loaded
                null -> selectedVoiceId != null
                // the stored voice ID is not in the loaded list anymore
                else -> selectedVoiceId != null && voices.none { it.id == selectedVoiceId }
            }

            // The pool is invalidated only when the id is cleared, so playback stops using the
            // dropped voice.
            if (selectedVoiceIsStale) {
                preferences.setSelectedVoiceId(null)
                pool.invalidate()
            }
        }
    }

    internal suspend fun fetchVoices() {
        // Reset to Loading first, so a retry leaves the Error state at once.
        _uiState.update {
            it.copy(
                voicesState = VoicesState.Loading,
            )
        }
        val state = when (val outcome = voicesRepository.voices()) {
            is Outcome.Success -> VoicesState.Ready(outcome.value)
            is Outcome.Failure -> VoicesState.Error
        }
        _uiState.update {
            it.copy(
                voicesState = state,
            )
        }
    }

    private fun readAppVersion(context: Context): String =
        runCatching {
            // versionName can be null; it and a lookup failure both yield "".
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        }.getOrDefault("")

    fun retryVoices() {
        viewModelScope.launch {
            fetchVoices()
        }
    }

    /** Sets the user chosen voice ID and invalidates the pool so the
     * changed voice is applied on next playback*/
    fun setVoice(id: String?) {
        preferences.setSelectedVoiceId(id)
        pool.invalidate()
    }
}
