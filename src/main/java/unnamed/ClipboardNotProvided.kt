/*
 * Supplies a clipboard local's default, reporting it as not provided when read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.platform.noLocalProvidedFor

object ClipboardNotProvided : () -> Any? {
    override fun invoke(): Any? = noLocalProvidedFor("LocalClipboard")
}
