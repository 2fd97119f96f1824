package unnamed

import androidx.compose.ui.text.input.PlatformTextInputService

class TextInputServiceCast : (Any?) -> PlatformTextInputService {
    override fun invoke(it: Any?): PlatformTextInputService {
        // No type check beforehand; null or any other type throws here.
        return (it as PlatformTextInputService)
    }

    companion object {
        @JvmField
        val INSTANCE = TextInputServiceCast()
    }
}
