/*
 * Semantics node predicate that rejects every node by always returning false.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsNode

object AlwaysFalseSemanticsPredicate : Function1<SemanticsNode, Boolean> {
    override fun invoke(semanticsNode: SemanticsNode): Boolean {
        return false
    }
}
