/*
 * Forwards each value it receives to a MediatorLiveData through setValue and returns Unit. kind
 * selects a branch, but every branch does the same thing, so the result never depends on kind.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDataSetter implements Function1 {
    public final int kind;
    public final MediatorLiveData liveData;

    public LiveDataSetter(MediatorLiveData liveData, int kind) {
        this.kind = kind;
        this.liveData = liveData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int kind = this.kind;
        MediatorLiveData mediatorLiveData = this.liveData;
        switch (kind) {
            case 0:
                // LiveData.setValue must run on the main thread, so invoke has to be called there
                // in every branch.
                mediatorLiveData.setValue(value);
                return Unit.INSTANCE;
            case 1:
                mediatorLiveData.setValue(value);
                return Unit.INSTANCE;
            default:
                mediatorLiveData.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
