/*
 * Function1 adapter whose kind picks one of three static TextStringSimpleNode helpers to apply to
 * the stored node. Kind 0 passes a List and returns the helper's result. Kind 1 passes an
 * AnnotatedString and always returns TRUE. Any other kind passes a Boolean.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextStringSimpleNodeCallback implements Function1 {
    public final int kind;
    public final TextStringSimpleNode node;

    public TextStringSimpleNodeCallback(TextStringSimpleNode textStringSimpleNode, int i) {
        this.kind = i;
        this.node = textStringSimpleNode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        TextStringSimpleNode textStringSimpleNode = this.node;
        switch (i) {
            case 0:
                return TextStringSimpleNode.e(textStringSimpleNode, (List) obj);
            case 1:
                TextStringSimpleNode.d(textStringSimpleNode, (AnnotatedString) obj);
                return Boolean.TRUE;
            default:
                return TextStringSimpleNode.b(textStringSimpleNode, (Boolean) obj);
        }
    }
}
