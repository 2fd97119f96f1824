package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.compose.ui.window.PopupLayout;

import org.jetbrains.annotations.NotNull;

public final class BackCallbackRegistry {

    /**
     * Any callback that is not an OnBackInvokedCallback, or a popup without a dispatcher, makes
     * this a no-op.
     */
    public static final void registerBackCallback(PopupLayout popup, Object callback) {
        OnBackInvokedDispatcher dispatcher;
        if ((callback instanceof OnBackInvokedCallback) && (dispatcher = popup.findOnBackInvokedDispatcher()) != null) {
            // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback runs before
            // callbacks at default priority.
            dispatcher.registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
        }
    }

    /**
     * Unregistering needs the same callback object that was registered.
     */
    public static final void unregisterBackCallback(PopupLayout popup, Object callback) {
        OnBackInvokedDispatcher dispatcher;
        if ((callback instanceof OnBackInvokedCallback) && (dispatcher = popup.findOnBackInvokedDispatcher()) != null) {
            dispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
        }
    }

    @NotNull
    public static final BackCallbackRegistry INSTANCE = new BackCallbackRegistry();
}
