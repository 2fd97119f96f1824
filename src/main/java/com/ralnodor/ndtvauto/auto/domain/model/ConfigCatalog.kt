package com.ralnodor.ndtvauto.auto.domain.model

data class ConfigCatalog(
    val navigation: List<NavTile>,
    val customApis: Map<String, String>,
    val unsupportedAudioBeeps: Set<String> = emptySet(),
    val disclaimerText: String? = null,
) {
    /**
     * Returns the custom API URL stored under [key], or `null` when the key is missing.
     */
    fun customApiUrl(key: String): String? = customApis[key]

    /**
     * Checks whether the trimmed, lower-cased [template] is one of the unsupported audio beeps.
     */
    fun isUnsupportedAudioBeep(template: String?): Boolean {
        // With no beeps configured every template, null included, is supported.
        if (unsupportedAudioBeeps.isEmpty()) return false
        // Set entries must be trimmed and lower-case to match; " Beep " becomes "beep".
        val token = template?.trim()?.lowercase().orEmpty()
        // A null or blank template never counts as a beep.
        return token.isNotEmpty() && unsupportedAudioBeeps.contains(token)
    }
}
