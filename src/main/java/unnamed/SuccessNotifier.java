/*
 * Runnable that, when run, passes the captured value to observer.downstream.onSuccess.
 */
package unnamed;

public final class SuccessNotifier implements Runnable {
    public final SuccessCallback observer;
    private final Object value;

    public SuccessNotifier(SuccessCallback successCallback, Object obj) {
        this.observer = successCallback;
        this.value = obj;
    }

    @Override
    public final void run() {
        this.observer.downstream.onSuccess(this.value);
    }
}
