/*
 * Suspends in the Android font loader's awaitLoad for one resource font and returns its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.text.font.AndroidFontLoader
import androidx.compose.ui.text.font.ResourceFont

internal class FontLoadContinuation(private val loader: AndroidFontLoader) {
    suspend fun load(font: ResourceFont) = loader.awaitLoad(font)
}
