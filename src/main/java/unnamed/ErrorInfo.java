/*
 * Holds an error's code, optional message, fatality flag and extras, replacing a null bundle with
 * Bundle.EMPTY so extras is never null.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class ErrorInfo {
    public final int code;
    @Nullable
    public final String message;
    public final boolean isFatal;

    public final Bundle extras;

    public ErrorInfo(Bundle bundle, String message, int code, boolean isFatal) {
        this.isFatal = isFatal;
        this.code = code;
        this.message = message;
        if (bundle == null) {
            this.extras = Bundle.EMPTY;
        } else {
            this.extras = bundle;
        }
    }
}
