/*
 * Each invoke builds a new node rather than a shared one; the file-level suppression allows use of
 * internal Compose members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.LayoutNode

// Creates a virtual layout node
internal object LayoutNodeFactory : Function0<LayoutNode> {
    override fun invoke(): LayoutNode = LayoutNode(isVirtual = true)
}
