/*
 * Callback contract of five methods, where onValue pairs each value with a shouldFinish flag.
 */
package unnamed;

public interface ResultCallback5 {
    void onError(Throwable th);

    void onCancel(Throwable th);

    void onValue(Object data, boolean shouldFinish);

    void onResponse(boolean value, CallbackPayload callbackInfo);

    void onEvent(ForwardingObserver observer);
}
