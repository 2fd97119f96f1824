/*
 * Setter function that assigns a fill type to a vector PathComponent, usable wherever a
 * (component, value) updater is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.PathComponent

internal object SetPathFillTypeAction : Function2<PathComponent, PathFillType, Unit> {
    override operator fun invoke(pathComponent: PathComponent, pathFillType: PathFillType) {
        pathComponent.pathFillType = pathFillType
    }
}
