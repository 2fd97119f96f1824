/*
 * Registers and unregisters a back-invoked callback with the dispatcher found from a popup layout.
 * Both methods take the callback as Object and do nothing unless it is an OnBackInvokedCallback
 * and the popup yields a dispatcher. The same object must be passed to both for removal to match
 * the registration.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.compose.ui.window.PopupLayout;

import org.jetbrains.annotations.NotNull;

public final class BackCallbackRegistry {

    public static final void registerBackCallback(PopupLayout popup, Object callback) {
        OnBackInvokedDispatcher dispatcher;
        // The type check runs first, so the dispatcher lookup happens only for real callbacks; a
        // null callback fails instanceof and is ignored.
        if ((callback instanceof OnBackInvokedCallback) && (dispatcher = popup.findOnBackInvokedDispatcher()) != null) {
            // The overlay priority makes this callback run before
            // callbacks at default priority.
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback) callback);
        }
    }

    public static final void unregisterBackCallback(PopupLayout popup, Object callback) {
        OnBackInvokedDispatcher dispatcher;
        if ((callback instanceof OnBackInvokedCallback) && (dispatcher = popup.findOnBackInvokedDispatcher()) != null) {
            dispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
        }
    }

    /**
     * Shared instance; both methods are static and need none.
     */
    @NotNull
    public static final BackCallbackRegistry INSTANCE = new BackCallbackRegistry();
}
