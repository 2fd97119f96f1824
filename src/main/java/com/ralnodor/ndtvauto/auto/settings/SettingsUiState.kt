package com.ralnodor.ndtvauto.auto.settings

/** All the state the Settings screen needs, in one immutable snapshot. */
data class SettingsUiState(
    val appVersion: String = "",
    val termsUrl: String? = null,
    val privacyUrl: String? = null,
    val disclaimerText: String? = null,
    val voicesState: VoicesState = VoicesState.Loading,
    val selectedVoiceId: String? = null,
)
