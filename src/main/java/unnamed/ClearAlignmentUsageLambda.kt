/*
 * Clears the usedDuringParentLayout flag on an alignment-lines owner's alignment lines, and one
 * shared instance serves every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.AlignmentLinesOwner

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object ClearAlignmentUsageLambda : Lambda<Unit>(1), Function1<AlignmentLinesOwner, Unit> {
    override fun invoke(owner: AlignmentLinesOwner) {
        owner.alignmentLines.usedDuringParentLayout = false
    }
}
