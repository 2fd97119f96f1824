/*
 * Holds either a HandshakerSocketFactory or an error message.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class FactoryResult {
    public final HandshakerSocketFactory factory;
    public final String error;

    public FactoryResult(HandshakerSocketFactory handshakerSocketFactory, String str) {
        this.factory = handshakerSocketFactory;
        this.error = str;
    }

    /**
     * Builds an error result with a null factory; a null message throws NullPointerException with
     * the message "error".
     */
    public static FactoryResult ofError(String str) {
        return new FactoryResult(null, Preconditions.checkNotNull(str, "error"));
    }
}
