/*
 * Adapts one of three static TextFieldDecoratorModifierNode helpers to a Function1, chosen by
 * action. Action 0 calls r with a FillableData argument; action 1 calls l and any other value
 * calls e, both with an AnnotatedString. The enabled flag and node captured at construction are
 * passed unchanged on every call. invoke returns whatever the chosen helper returns, and a
 * mismatched argument type fails the cast.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class TextFieldDecoratorInvoker implements Function1 {
    public final boolean enabled;
    public final TextFieldDecoratorModifierNode node;
    public final int action;

    public TextFieldDecoratorInvoker(final boolean enabled, final TextFieldDecoratorModifierNode node, final int action) {
        this.action = action;
        this.enabled = enabled;
        this.node = (TextFieldDecoratorModifierNode)node;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (action) {
            case 0: {
                return TextFieldDecoratorModifierNode.r(this.enabled, this.node, (FillableData)o);
            }
            case 1: {
                return TextFieldDecoratorModifierNode.l(this.enabled, this.node, (AnnotatedString)o);
            }
            default: {
                return TextFieldDecoratorModifierNode.e(this.enabled, this.node, (AnnotatedString)o);
            }
        }
    }
}
