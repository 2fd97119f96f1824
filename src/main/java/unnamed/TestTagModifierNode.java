/*
 * A Compose modifier node that keeps a mutable tag string and writes it into the receiver each
 * time semantics are applied. A call to setTag changes the value used at the next application
 * without replacing the node.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import org.jetbrains.annotations.NotNull;

/**
 * Node that sets testTag semantics
 */
public final class TestTagModifierNode extends Modifier.Node implements SemanticsModifierNode {
    @NotNull
    private String tag;

    public TestTagModifierNode(String tag) {
        this.tag = tag;
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver semanticsPropertyReceiver) {
        SemanticsPropertiesKt.setTestTag(semanticsPropertyReceiver, tag);
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }
}
