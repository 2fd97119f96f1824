/*
 * Base for display listeners that keep a Choreographer, a DisplayManager and the last frame and
 * vsync times, both of which start as C.TIME_UNSET. Display added and removed events do nothing
 * here. Subclasses supply register, unregister and the display-changed handling.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

import androidx.media3.common.C;

public abstract class VsyncDisplayListener implements DisplayManager.DisplayListener {

    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    /**
     * Volatile, so a time written on one thread is visible to readers on other threads.
     */
    public volatile long lastFrameTime;
    public volatile long lastVsyncTime;

    public VsyncDisplayListener(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
        this.lastFrameTime = C.TIME_UNSET;
        this.lastVsyncTime = C.TIME_UNSET;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }

    public abstract void register();

    public abstract void unregister();
}
