/*
 * Builds one log message on demand for an EncryptedSharedPreferenceImpl operation, chosen by index
 * and prefixed with the prefs tag.
 */
package unnamed

import com.moengage.core.internal.storage.KeyHandler
import com.moengage.core.internal.storage.preference.EncryptedSharedPreferenceImpl

class EncryptedPrefsMessage(
    private val prefs: EncryptedSharedPreferenceImpl,
    private val index: Int
) : () -> Any? {

    /**
     * Indexes 0–5 name the getters and 6–11 the putters, in the same type order. Any other index,
     * including negatives, returns the result of a new KeyHandler's getSecretKey for the prefs
     * alias instead of a string.
     */
    override operator fun invoke(): Any? = when (index) {
        0 -> "${prefs.tag} getBoolean(): "
        1 -> "${prefs.tag} getFloat(): "
        2 -> "${prefs.tag} getInt(): "
        3 -> "${prefs.tag} getLong(): "
        4 -> "${prefs.tag} getString(): "
        5 -> "${prefs.tag} getStringSet(): "
        6 -> "${prefs.tag} putBoolean(): "
        7 -> "${prefs.tag} putFloat(): "
        8 -> "${prefs.tag} putInt(): "
        9 -> "${prefs.tag} putLong(): "
        10 -> "${prefs.tag} putString(): "
        11 -> "${prefs.tag} putStringSet(): "
        else -> KeyHandler().getSecretKey(prefs.encryptedSharedPrefAliasKey)
    }
}
