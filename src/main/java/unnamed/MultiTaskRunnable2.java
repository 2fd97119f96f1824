/*
 * Packs one of three deferred actions into a single Runnable. The constructor that is called fixes
 * taskType and stores its differently typed arguments in the shared payload and extra fields. run
 * then casts those fields back according to taskType, so each constructor's argument types must
 * match the casts in the switch.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.facebook.appevents.internal.ActivityLifecycleTracker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class MultiTaskRunnable2 implements Runnable {

    public final Object payload;
    public final long timestamp;
    public final int taskType;
    public final Object extra;

    /**
     * Type 1: timestamp is used as the shutdown wait timeout, measured in the TimeUnit kept in
     * extra.
     */
    public MultiTaskRunnable2(ExecutorService payload, long timestamp, TimeUnit extra) {
        this.taskType = 1;
        this.payload = payload;
        this.timestamp = timestamp;
        this.extra = extra;
    }

    /**
     * Type 0: the Context goes in extra and the String goes in payload, which is the reverse of
     * the other constructors.
     */
    public MultiTaskRunnable2(Context extra, long timestamp, String payload) {
        this.taskType = 0;
        this.timestamp = timestamp;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Type 2: the dispatcher and its accompanying object are forwarded unchanged to
     * EventDispatcher.j.
     */
    public MultiTaskRunnable2(VideoRendererEventListener.EventDispatcher payload, Object extra, long timestamp) {
        this.taskType = 2;
        this.payload = payload;
        this.extra = extra;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        long timestamp = this.timestamp;
        Object extra = this.extra;
        Object payload = this.payload;
        // The default branch handles type 2, the only other value any constructor sets.
        switch (taskType) {
            case 0:
                String s = (String) payload;
                ActivityLifecycleTracker.b((Context) extra, timestamp, s);
                break;
            case 1:
                ExecutorService executorService = (ExecutorService) payload;
                TimeUnit timeUnit = (TimeUnit) extra;
                executorService.shutdown();
                try {
                    // Shuts the executor down, then blocks for at most the given time; for
                    // example, 5 with SECONDS returns within about five seconds even if tasks are
                    // still running.
                    executorService.awaitTermination(timestamp, timeUnit);
                } catch (InterruptedException e) {
                    // Interruption while waiting for shutdown is ignored.
                }
                break;
            default:
                VideoRendererEventListener.EventDispatcher.j(
                        (VideoRendererEventListener.EventDispatcher) payload,
                        extra,
                        timestamp);
                break;
        }

    }

}
