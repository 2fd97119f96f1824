/*
 * Supplies the LayoutNode for an embedded Android View. Each invoke constructs a new
 * ViewFactoryHolder from the context, factory, composition context, optional saveable registry and
 * flags, and returns that holder's layout node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import kotlin.jvm.internal.Lambda

internal class ViewFactoryLayoutNodeLambda(
    val context: Context,
    val factory: (Context) -> View,
    val compositionContext: CompositionContext,
    val saveableStateRegistry: SaveableStateRegistry?,
    val flags: Int,
    val view: View
) : Lambda<LayoutNode>(0), () -> LayoutNode {
    /**
     * view is cast to Owner, so a view that does not implement Owner throws ClassCastException.
     */
    override fun invoke(): LayoutNode = ViewFactoryHolder(
        context,
        factory,
        compositionContext,
        saveableStateRegistry,
        flags,
        view as Owner,
    ).layoutNode
}
