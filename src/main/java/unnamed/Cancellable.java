/*
 * Declares a two-method contract: request cancellation, and ask later whether it took place.
 */
package unnamed;

public interface Cancellable {
    void cancel();
    boolean isCancelled();
}
