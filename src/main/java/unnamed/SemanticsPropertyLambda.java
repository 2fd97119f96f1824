/*
 * Wraps a semantics receiver in a one-argument function whose mode picks the work. Mode 0 treats
 * the argument as a parent semantics node, lets it add its semantics to the receiver, and returns
 * false. Every other mode reads a boolean from fillable data and, when one is present, sets the
 * receiver's toggleable state from it.
 */
package unnamed;

import androidx.compose.material3.internal.ParentSemanticsNode;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.state.ToggleableStateKt;

import kotlin.jvm.functions.Function1;

public final class SemanticsPropertyLambda implements Function1 {
    public final int mode;
    public final SemanticsPropertyReceiver receiver;

    public SemanticsPropertyLambda(SemanticsPropertyReceiver receiver, int mode) {
        this.mode = mode;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean applied = false;
        switch (this.mode) {
            case 0:
                ParentSemanticsNode parentSemanticsNode = (ParentSemanticsNode) ((TraversableNode) obj);
                parentSemanticsNode.getClass();
                parentSemanticsNode.obtainSemantics(this.receiver);
                return Boolean.FALSE;
            case 1:
                Boolean toggleValue = ((FillableData) obj).getBooleanValue();
                // A null value leaves the receiver unchanged and returns false, so true means a
                // state was set. For example, a value of true sets the state to on.
                if (toggleValue != null) {
                    SemanticsPropertiesKt.setToggleableState(this.receiver, ToggleableStateKt.ToggleableState(toggleValue.booleanValue()));
                    applied = true;
                }
                return Boolean.valueOf(applied);
            default:
                Boolean defaultToggleValue = ((FillableData) obj).getBooleanValue();
                if (defaultToggleValue != null) {
                    SemanticsPropertiesKt.setToggleableState(this.receiver, ToggleableStateKt.ToggleableState(defaultToggleValue.booleanValue()));
                    applied = true;
                }
                return Boolean.valueOf(applied);
        }
    }
}
