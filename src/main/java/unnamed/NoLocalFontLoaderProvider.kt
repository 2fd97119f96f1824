/*
 * Default for the font loader local. Because invoke is typed Nothing, it can only throw through
 * noLocalProvidedFor, never return a value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.platform.noLocalProvidedFor

object NoLocalFontLoaderProvider : Function0<Nothing> {
    override fun invoke(): Nothing {
        noLocalProvidedFor("LocalFontLoader")
    }
}
