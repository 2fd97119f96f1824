/*
 * Samples display vsync timing through Choreographer. start registers for display changes and asks
 * for a vsync callback. Each onVsync records the frame time and frame duration into inherited
 * fields and posts a VsyncRearmRunnable for this object 500 ms later. stop undoes all of this and
 * resets both fields.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;

import com.google.android.gms.internal.ads.zzfl;

public final class VsyncFrameTimer extends BaseVsyncTracker implements Choreographer.VsyncCallback {
    private final Handler handler;

    public VsyncFrameTimer(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
        this.handler = zzfl.zzd(null);
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        // Only a change on display id 0 requests a fresh vsync callback.
        if (displayId == 0) {
            this.choreographer.postVsyncCallback(this);
        }
    }

    @Override // android.view.Choreographer.VsyncCallback
    public final void onVsync(Choreographer.FrameData frameData) {
        long longValue;
        this.sampledVsyncTimeNs = frameData.getFrameTimeNanos();
        Choreographer.FrameTimeline[] frameTimelines = frameData.getFrameTimelines();
        if (frameTimelines.length >= 2) {
            // The duration is the gap between the first two expected presentation times, for
            // example 33,333,334 − 16,666,667 = 16,666,667 ns. Fewer than two timelines, or a zero
            // gap, stores the same value that stop() writes.
            longValue = frameTimelines[1].getExpectedPresentationTimeNanos() - frameTimelines[0].getExpectedPresentationTimeNanos();
            if (longValue == 0) {
                longValue = -9223372036854775807L;
            }
        } else {
            longValue = -9223372036854775807L;
        }
        this.vsyncDurationNs = longValue;
        this.handler.postDelayed(new VsyncRearmRunnable(this), 500L);
    }

    @Override
    public final void start() {
        Handler callbackHandler = zzfl.zzd(null);
        this.displayManager.registerDisplayListener(this, callbackHandler);
        this.choreographer.postVsyncCallback(this);
    }

    @Override
    public final void stop() {
        this.displayManager.unregisterDisplayListener(this);
        // Removing everything pending on this handler keeps a queued VsyncRearmRunnable from
        // firing after stop.
        this.handler.removeCallbacksAndMessages(null);
        this.choreographer.removeVsyncCallback(this);
        this.sampledVsyncTimeNs = -9223372036854775807L;
        this.vsyncDurationNs = -9223372036854775807L;
    }
}
