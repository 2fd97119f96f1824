/*
 * An RxJava Consumer whose behaviour is fixed by the mode given at construction: mode 0 adds each
 * received item to a ConcurrentLinkedQueue target, and any other mode ignores the item and runs
 * the target as an Action.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ActionConsumer implements Consumer {
    public final int mode;
    public final Object target;

    public ActionConsumer(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) throws Throwable {
        int i = this.mode;
        Object target = this.target;
        switch (i) {
            case 0:
                // In mode 0 the target must be a queue and the item an a_2, or the casts throw
                // ClassCastException.
                io.reactivex.rxjava3.internal.operators.flowable.a_2 element = (io.reactivex.rxjava3.internal.operators.flowable.a_2) obj;
                ((ConcurrentLinkedQueue) target).offer(element);
                return;
            default:
                ((Action) target).run();
                return;
        }
    }
}
