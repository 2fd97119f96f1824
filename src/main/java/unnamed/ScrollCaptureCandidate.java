/*
 * An immutable record of one scroll capture candidate: a semantics node, its depth, its viewport
 * bounds in window coordinates and its layout coordinates. All four are set once in the
 * constructor and exposed through getters, and toString prints all four.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.unit.IntRect;

import org.jetbrains.annotations.NotNull;

public final class ScrollCaptureCandidate {

    @NotNull
    private final LayoutCoordinates coordinates;
    /**
     * The depth is stored as given; the constructor places no bounds on it.
     */
    private final int depth;

    @NotNull
    private final SemanticsNode node;

    @NotNull
    private final IntRect viewportBoundsInWindow;

    public ScrollCaptureCandidate(@NotNull SemanticsNode node, int depth, @NotNull IntRect viewportBoundsInWindow, @NotNull LayoutCoordinates coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBoundsInWindow = viewportBoundsInWindow;
        this.coordinates = coordinates;
    }

    @NotNull
    public final LayoutCoordinates getCoordinates() {
        return this.coordinates;
    }

    public final int getDepth() {
        return this.depth;
    }

    @NotNull
    public final SemanticsNode getNode() {
        return this.node;
    }

    @NotNull
    public final IntRect getViewportBoundsInWindow() {
        return this.viewportBoundsInWindow;
    }

    @NotNull
    @Override
    public final String toString() {
        // The output takes the form ScrollCaptureCandidate(node=..., depth=...,
        // viewportBoundsInWindow=..., coordinates=...), with each part rendered by its own
        // toString.
        StringBuilder builder = new StringBuilder("ScrollCaptureCandidate(node=");
        builder.append(this.node);
        builder.append(", depth=");
        builder.append(this.depth);
        builder.append(", viewportBoundsInWindow=");
        builder.append(this.viewportBoundsInWindow);
        builder.append(", coordinates=");
        builder.append(this.coordinates);
        builder.append(')');
        return builder.toString();
    }
}
