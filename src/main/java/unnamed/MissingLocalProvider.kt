/*
 * Always throws through noLocalProvidedFor for LocalConfiguration. The Nothing return type means
 * invoke never returns normally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.platform.noLocalProvidedFor

object MissingLocalProvider : () -> Nothing {
    override fun invoke(): Nothing {
        return noLocalProvidedFor(name = "LocalConfiguration")
    }
}
