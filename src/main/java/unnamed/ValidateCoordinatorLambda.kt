package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator

// Updates a coordinator whose owner scope is still valid; failures are rethrown with the Compose stack trace.
object ValidateCoordinatorLambda : (NodeCoordinator) -> Unit {

    override fun invoke(it: NodeCoordinator) {
        val layoutNode: LayoutNode = it.layoutNode
        try {
            // A coordinator whose owner scope is no longer valid is skipped without error.
            if (it.isValidOwnerScope) it.q(true)
        } catch (t: Throwable) {
            layoutNode.rethrowWithComposeStackTrace(t)
            // This line is reached only if the rethrow returns. It keeps the catch from completing
            // normally.
            LibHelpers.throwKotlinNothing()
        }
    }
}
