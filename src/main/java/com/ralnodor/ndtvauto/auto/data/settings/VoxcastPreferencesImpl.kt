/*
 * Keeps the chosen voice id in a private SharedPreferences file and mirrors it in a StateFlow, so
 * observers see changes made through setSelectedVoiceId. The flow is seeded from storage when the
 * object is built. Blank ids count as no selection on both write and read.
 */
package com.ralnodor.ndtvauto.auto.data.settings

import android.content.Context
import androidx.core.content.edit
import com.ralnodor.ndtvauto.auto.domain.settings.VoxcastPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** SharedPreferences-backed [VoxcastPreferences] with a reactive [observeSelectedVoiceId]. */
@Singleton
class VoxcastPreferencesImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : VoxcastPreferences {

    private val prefs = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
    /**
     * This must stay below prefs, because the initializer reads through prefs and would fail if it
     * ran first.
     */
    private val state = MutableStateFlow(readStoredVoiceId())

    override fun observeSelectedVoiceId(): StateFlow<String?> = state.asStateFlow()

    /**
     * Reads storage directly instead of the flow's value.
     */
    override fun selectedVoiceId(): String? = readStoredVoiceId()

    override fun setSelectedVoiceId(id: String?) {
        prefs.edit { if (id.isNullOrBlank()) remove(KEY_VOICE_ID) else putString(KEY_VOICE_ID, id) }
        // The flow is refreshed from storage rather than from the argument, so it holds the
        // normalized value. For example, "  " removes the key and publishes null.
        state.value = readStoredVoiceId()
    }

    private fun readStoredVoiceId(): String? = prefs.getString(KEY_VOICE_ID, null)?.takeIf { it.isNotBlank() }
}
