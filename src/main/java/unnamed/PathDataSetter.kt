/*
 * Setter lambda that replaces a PathComponent's path data with the given list of PathNode
 * commands.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.vector.PathComponent
import androidx.compose.ui.graphics.vector.PathNode

internal val PathDataSetter: PathComponent.(value: List<PathNode>) -> Unit =
    { pathData = it }
