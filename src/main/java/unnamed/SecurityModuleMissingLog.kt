/*
 * Singleton supplier of a tagged log message reporting a missing security module.
 */
package unnamed

import com.moengage.core.internal.security.SecurityManager

object SecurityModuleMissingLog : () -> String {
  override fun invoke(): String = "${SecurityManager.tag} loadHandler() : Security module not found"
}
