@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.platform.noLocalProvidedFor

/** Default for the input manager composition local; always fails because none was provided. */
val NoLocalInputManagerProvider: () -> Nothing = { noLocalProvidedFor("LocalInputManager") }
