/*
 * Property setter that writes a number into a vector group's pivotY as a Float; the suppression
 * allows access to GroupComponent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.vector.GroupComponent

internal object SetPivotYAction : Function2<GroupComponent, Number, Unit> {
    override fun invoke(group: GroupComponent, value: Number) {
        group.pivotY = value.toFloat()
    }
}
