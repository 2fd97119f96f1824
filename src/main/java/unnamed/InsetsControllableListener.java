/*
 * Adapts the platform controllable-insets callback to a WindowInsetsControllerCompat listener,
 * forwarding only events from the controller the holder is tied to.
 */
package unnamed;

import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.s;

public final class InsetsControllableListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final s insetsHolder;
    public final WindowInsetsControllerCompat.OnControllableInsetsChangedListener listener;

    public InsetsControllableListener(s insetsManager, WindowInsetsControllerCompat.OnControllableInsetsChangedListener listener) {
        this.insetsHolder = insetsManager;
        this.listener = listener;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i) {
        s holder = this.insetsHolder;
        // The check is by identity: the event goes on only when the holder's b field is the very
        // controller that fired, and the listener receives the holder's a field in its place.
        if (holder.b == windowInsetsController) {
            this.listener.onControllableInsetsChanged(holder.a, i);
        }
    }
}
