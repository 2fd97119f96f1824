/*
 * Walks the layout node's modifier chain from tail to head and visits each node that matches a
 * kind mask, together with its matching delegates, depth-first. Semantics nodes write into the
 * configuration held by the shared ref. That ref must already be filled unless the first semantics
 * node reached clears descendants, because the code dereferences it with !!.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.`_access$pop`
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Applies the semantics modifier nodes of [layoutNode] to the configuration held in [configHolder].
 */
class CollectSemanticsLambda(val layoutNode: LayoutNode, val configHolder: Ref.ObjectRef<SemanticsConfiguration>) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val layoutNode = layoutNode
        val layoutNodeWrapper = layoutNode.nodes
        // Mask tested against each node's kind set; only nodes whose kinds overlap it are visited.
        val kindSet = NodeKind.constructor_impl(8)
        // Skips the whole walk when no node in the chain carries any of the masked kinds.
        if (NodeChain.`_access$getAggregateChildKindSet`(layoutNodeWrapper) and kindSet != 0) {
            var node: Modifier.Node? = layoutNodeWrapper.tail
            while (node != null) {
                if (node.kindSet and kindSet != 0) {
                    var stack: MutableVector<Modifier.Node>? = null
                    var tail: Modifier.Node? = node
                    // Depth-first over this node and its delegates: tail is the node being
                    // handled, and stack holds pending nodes only once a delegating node yields
                    // two or more matches.
                    while (true) {
                        if (tail == null) {
                            // The current branch is done, so the walk resumes with the next
                            // pending node and leaves the loop when none remains.
                            val popOrNull = `_access$pop`(stack)
                            if (popOrNull == null) break
                            else tail = popOrNull
                            continue
                        }

                        if (tail is SemanticsModifierNode) {
                            val semanticsModifierNode = tail
                            // Clearing replaces the shared configuration instead of editing it, so
                            // what nodes nearer the tail applied is dropped and later nodes write
                            // into the new one.
                            if (semanticsModifierNode.shouldClearDescendantSemantics) {
                                val configuration = SemanticsConfiguration()
                                val ref = configHolder
                                ref.element = configuration
                                configuration.setClearingSemantics(true)
                            }
                            val semanticsModifierNode1 = tail
                            if (semanticsModifierNode1.shouldMergeDescendantSemantics) {
                                configHolder.element!!.setMergingSemanticsOfDescendants(
                                    true
                                )
                            }
                            val semanticsModifierNode2 = tail
                            val config = configHolder.element
                            semanticsModifierNode2.applySemantics(config!!)
                        } else if (tail.kindSet and kindSet != 0 && tail is DelegatingNode) {
                            val delegatingNode = tail
                            var cnt = 0
                            var delegate: Modifier.Node? = delegatingNode.delegate
                            while (delegate != null) {
                                if (delegate.kindSet and kindSet != 0) {
                                    ++cnt
                                    // The first match becomes tail directly, and a second match
                                    // pushes both it and the new delegate. Example: matching
                                    // delegates A, B and C leave tail null and A, B, C on the
                                    // stack.
                                    if (cnt == 1) {
                                        tail = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                        }
                                        if (tail != null) {
                                            stack.add(tail)
                                            tail = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // With exactly one match the loop continues into it without touching
                            // the stack.
                            if (cnt == 1) {
                                continue
                            }
                        }
                        tail = `_access$pop`(stack)
                    }
                }
                // Moves one step toward the head of the chain.
                node = node.parent
            }
        }
    }
}
