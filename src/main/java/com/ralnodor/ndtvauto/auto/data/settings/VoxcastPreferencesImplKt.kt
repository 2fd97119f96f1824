package com.ralnodor.ndtvauto.auto.data.settings

// Dedicated preference file for the Voxcast voice choice.
internal const val PREF_FILE = "com.ralnodor.ndtvauto.auto.voxcast_preferences"

/**
 * Holds a non-blank voice id. A missing key means no voice is selected.
 */
internal const val KEY_VOICE_ID = "voxcast_voice_id"
