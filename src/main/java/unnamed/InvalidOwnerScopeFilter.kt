@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.OwnerScope

/**
 * This returns true for owner scopes that are no longer valid; a non-OwnerScope argument throws
 * ClassCastException.
 */
object InvalidOwnerScopeFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return !(p1 as OwnerScope).isValidOwnerScope
    }
}
