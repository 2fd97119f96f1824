/*
 * Acts as one of two Function1 lambdas over a TextFieldMagnifierNodeImpl28, chosen by kind. Kind 0
 * ignores its argument's value and calls d on the node. Any other kind passes the argument, cast
 * to DpSize, to c.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;

import kotlin.jvm.functions.Function1;

public final class MagnifierPositionFunction implements Function1 {
    public final int kind;
    public final TextFieldMagnifierNodeImpl28 node;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast still requires a Density, so any other argument throws
                // ClassCastException.
                Density density = (Density) obj;
                return TextFieldMagnifierNodeImpl28.d(this.node);
            default:
                return TextFieldMagnifierNodeImpl28.c(this.node, (DpSize) obj);
        }
    }

    public MagnifierPositionFunction(TextFieldMagnifierNodeImpl28 textFieldMagnifierNodeImpl28, int i) {
        this.kind = i;
        this.node = textFieldMagnifierNodeImpl28;
    }
}
