/*
 * Two-argument function object that assigns the given path nodes as a vector group's clip path
 * data, returning nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.PathNode

private object SetClipPathDataAction : Function2<GroupComponent, List<PathNode>, Unit> {
    override fun invoke(
        group: GroupComponent,
        pathData: List<PathNode>
    ) {
        group.clipPathData = pathData
    }
}
