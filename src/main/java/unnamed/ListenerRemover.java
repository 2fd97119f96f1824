/*
 * Wraps a Firestore ListenerRegistration as a Kotlin no-argument function that detaches the
 * listener and returns Unit. Every kind value, including ones the switch does not list, reaches
 * remove() on the stored registration.
 */
package unnamed;

import com.google.firebase.firestore.ListenerRegistration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListenerRemover implements Function0 {
    public final int kind;
    public final ListenerRegistration registration;

    public ListenerRemover(ListenerRegistration listenerRegistration, int kind) {
        this.kind = kind;
        this.registration = listenerRegistration;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                this.registration.remove();
                return Unit.INSTANCE;
            case 2:
                this.registration.remove();
                return Unit.INSTANCE;
            default:
                this.registration.remove();
                return Unit.INSTANCE;
        }
    }
}
