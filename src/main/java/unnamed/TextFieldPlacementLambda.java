/*
 * Captures a node, an offset, a measured Placeable and the measure scope. When called with a
 * PlacementScope, it passes all five to one of two static placement functions on the node class
 * and returns their result.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

/**
 * Placement lambda for a {@link TextFieldCoreModifierNode}; {@code kind} 0 runs
 * {@link TextFieldCoreModifierNode#d}, any other value {@link TextFieldCoreModifierNode#e}.
 */
public final class TextFieldPlacementLambda implements Function1 {
    public final TextFieldCoreModifierNode node;
    public final int offset;
    public final Placeable placeable;
    public final MeasureScope scope;
    public final int kind;

    public TextFieldPlacementLambda(TextFieldCoreModifierNode node, int offset, Placeable placeable, MeasureScope scope, int kind) {
        this.kind = kind;
        this.node = node;
        this.offset = offset;
        this.placeable = placeable;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Placeable.PlacementScope; anything else fails this cast before
        // either function runs.
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        switch (this.kind) {
            case 0:
                return TextFieldCoreModifierNode.d(this.node, this.offset, this.placeable, this.scope, placementScope);
            default:
                return TextFieldCoreModifierNode.e(this.node, this.offset, this.placeable, this.scope, placementScope);
        }
    }
}
