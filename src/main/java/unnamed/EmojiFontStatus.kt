package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.platform.`DefaultImpl$getFontLoadState$initCallback$1`
import androidx.compose.ui.text.platform.EmojiCompatStatusDelegate
import androidx.compose.ui.text.platform.Falsey
import androidx.emoji2.text.EmojiCompat

/**
 * A delegate class for checking the status of the Emoji font loading process.
 *
 * This class implements [EmojiCompatStatusDelegate] and provides a way to check if the Emoji font
 * is loaded or not. It also provides a way to update the loading state of the font.
 */
class EmojiFontStatus : EmojiCompatStatusDelegate {

    /**
     * The internal state that holds the loading status of the Emoji font.
     */
    private var loadState: State<Boolean>? =
        if (EmojiCompat.isConfigured()) {
            // If EmojiCompat is not configured yet, loadState stays null and fontLoaded tries
            // again on a later read.
            createLoadState()
        } else {
            null
        }

    /**
     * Creates the [loadState] based on the current loading state of the Emoji font.
     *
     * @return [State] containing the loading status of the Emoji font.
     */
    fun createLoadState(): State<Boolean> {
        val emojiCompat = EmojiCompat.get()
        if (emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            // if previously loaded recreate a loaded state instead of an unloaded one
            return ImmutableBoolState(true)
        } else {
            val unloadedState = mutableStateOf(false)
            // The callback gets both the unloaded state and this instance, so it can act on either
            // when loading ends.
            emojiCompat.registerInitCallback(`DefaultImpl$getFontLoadState$initCallback$1`(unloadedState, this))
            return unloadedState
        }
    }

    /**
     * Returns the current loading status of the Emoji font.
     *
     * @return [State] containing the loading status of the Emoji font.
     */
    override val fontLoaded: State<Boolean>
        get() {
            if (loadState != null) {
                return loadState!!
            } else if (EmojiCompat.isConfigured()) {
                loadState = createLoadState()
                return loadState!!
            }
            // Not configured: report not loaded without caching anything, so a later configuration
            // is still picked up.
            return Falsey
        }

    companion object {
        /**
         * Replaces the loading state held by [status].
         */
        @JvmStatic
        fun updateLoadState(status: EmojiFontStatus, loadState: ImmutableBoolState) {
            // Overwrites whatever state was held, including null, so later reads of fontLoaded
            // return this one.
            status.loadState = loadState
        }
    }

}
