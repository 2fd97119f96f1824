/*
 * Holds a non-null Throwable as a failure outcome, with FAILURE as a shared preset instance.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class FailureResult {
    public static final FailureResult FAILURE = new FailureResult(new FailureThrowable("Failure occurred while trying to finish a future.", 4));
    public final Throwable cause;

    public FailureResult(Throwable throwable) {
        // checkNotNull throws NullPointerException for a null throwable, so cause is never null.
        cause = Preconditions.checkNotNull(throwable);
    }
}
