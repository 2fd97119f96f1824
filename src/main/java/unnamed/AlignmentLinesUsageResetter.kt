/*
 * Function object that marks an owner's alignment lines as not used during parent measurement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.AlignmentLinesOwner

internal object AlignmentLinesUsageResetter : (AlignmentLinesOwner) -> Unit {

    override fun invoke(owner: AlignmentLinesOwner) {
        owner.alignmentLines.usedDuringParentMeasurement = false
    }
}
