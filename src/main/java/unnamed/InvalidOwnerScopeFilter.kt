/*
 * Predicate that is true for owner scopes no longer valid; any non-OwnerScope argument, null
 * included, makes the cast throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.OwnerScope

object InvalidOwnerScopeFilter : (Any?) -> Boolean {
    override fun invoke(scope: Any?): Boolean {
        return !(scope as OwnerScope).isValidOwnerScope
    }
}
