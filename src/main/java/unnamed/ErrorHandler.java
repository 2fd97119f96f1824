/*
 * Extends BaseHandler with one method that reports a Throwable together with a long value.
 */
package unnamed;

public interface ErrorHandler extends BaseHandler {
    void reportError(long value, Throwable throwable);
}
