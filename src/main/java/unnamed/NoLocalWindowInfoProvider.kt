@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.platform.noLocalProvidedFor

/**
 * Default value factory for LocalWindowInfo; fails because no value was provided.
 */
object NoLocalWindowInfoProvider: () -> Nothing {
  /**
   * Throws on every call; reading LocalWindowInfo with no provider fails here.
   */
  override fun invoke(): Nothing = noLocalProvidedFor("LocalWindowInfo")
}
