/*
 * Compose layout modifier node that offsets its child relative to an alignment line by a "before"
 * and an "after" amount. The three values sit in mutable fields that the setters replace, and each
 * measure call hands their current values, with the child and constraints, to the foundation
 * helper that does the measuring and placement.
 */
package unnamed;

import androidx.compose.foundation.layout.AlignmentLineKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.node.LayoutModifierNode;

import org.jetbrains.annotations.NotNull;

public final class AlignmentLineOffsetNode extends Modifier.Node implements LayoutModifierNode {
    @NotNull
    private AlignmentLine alignmentLine;
    private float before;
    private float after;

    public AlignmentLineOffsetNode(AlignmentLine alignmentLine, float before, float after) {
        this.alignmentLine = alignmentLine;
        this.before = before;
        this.after = after;
    }

    /**
     * The setters update the node in place; a new value takes effect only on the next measure
     * pass, which reads the fields afresh.
     */
    public final void setAfter(float f) {
        this.after = f;
    }

    public final void setAlignmentLine(AlignmentLine alignmentLine) {
        this.alignmentLine = alignmentLine;
    }

    public final void setBefore(float f) {
        this.before = f;
    }

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope $this$measure, Measurable measurable, long constraints) {
        // No sizing logic lives here; the result comes entirely from the foundation helper.
        return AlignmentLineKt._access$alignmentLineOffsetMeasure_tjqqzMA($this$measure, this.alignmentLine, this.before, this.after, measurable, constraints);
    }
}
