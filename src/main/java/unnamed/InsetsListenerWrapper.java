/*
 * Adapts an androidx OnApplyWindowInsetsListener to the framework insets callback, converting the
 * insets to WindowInsetsCompat for the listener and back for the return value. Below API 30 it
 * also hands the raw insets to WindowInsetsHelper and asks for insets again whenever they change.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsListenerWrapper implements View.OnApplyWindowInsetsListener {
    public WindowInsetsCompat lastInsets;

    public final View view;
    public final OnApplyWindowInsetsListener listener;

    public InsetsListenerWrapper(View view, OnApplyWindowInsetsListener listener) {
        this.view = view;
        this.listener = listener;
        lastInsets = null;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        WindowInsetsCompat compatInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, view);
        int sdkInt = Build.VERSION.SDK_INT;
        OnApplyWindowInsetsListener listener = this.listener;
        if (sdkInt < 30) {
            WindowInsetsHelper.dispatchInsetsToListener(insets, this.view);
            // Unchanged insets skip the new request, so the pass set off by requestApplyInsets
            // below reaches the listener without requesting again.
            if (compatInsets.equals(lastInsets)) {
                return listener.onApplyWindowInsets(view, compatInsets).toWindowInsets();
            }
        }
        // Also recorded on API 30 and above, where it is never compared.
        lastInsets = compatInsets;
        WindowInsetsCompat result = listener.onApplyWindowInsets(view, compatInsets);
        if (sdkInt >= 30) {
            return result.toWindowInsets();
        }
        ViewCompat.requestApplyInsets(view);
        return result.toWindowInsets();
    }
}
