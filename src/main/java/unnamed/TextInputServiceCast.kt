/*
 * Narrows an untyped value to PlatformTextInputService. A value of any other type, or null, throws
 * at the cast.
 */
package unnamed

import androidx.compose.ui.text.input.PlatformTextInputService

class TextInputServiceCast : (Any?) -> PlatformTextInputService {
    override fun invoke(service: Any?): PlatformTextInputService {
        return (service as PlatformTextInputService)
    }

    companion object {
        @JvmField
        val INSTANCE = TextInputServiceCast()
    }
}
