/*
 * Calls noLocalProvidedFor for LocalView; the Nothing return type means invoke never returns
 * normally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.platform.noLocalProvidedFor

object LocalViewNotProvided : Function0<Nothing> {
  public override operator fun invoke(): Nothing = noLocalProvidedFor("LocalView")
}
