/*
 * Function0 that reads the current value of its StateSource's state, discards it and returns
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueReader implements Function0 {
    public final int kind;
    public final StateSource owner;

    public ValueReader(StateSource stateSource, int i) {
        this.kind = i;
        this.owner = stateSource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        StateSource stateSource = this.owner;
        // Every kind takes the same path, so kind only tells instances apart and never changes
        // behaviour.
        switch (i) {
            case 0:
                stateSource.getState().getValue();
                return Unit.INSTANCE;
            default:
                stateSource.getState().getValue();
                return Unit.INSTANCE;
        }
    }
}
