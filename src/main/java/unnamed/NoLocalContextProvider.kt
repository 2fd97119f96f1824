/*
 * Supplies a lambda that never returns normally, because noLocalProvidedFor reports that
 * LocalContext was not provided.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.platform.noLocalProvidedFor

object NoLocalContextProvider : Function0<Nothing> {
    override operator fun invoke(): Nothing = noLocalProvidedFor("LocalContext")
}
