/*
 * Completes a SettableFuture with a media duration in microseconds: the first window's duration
 * when the Timeline has windows, TIME_UNSET when it is empty, or the failure's exception.
 */
package unnamed;

import static androidx.media3.common.C.TIME_UNSET;

import androidx.media3.common.Timeline;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.SettableFuture;

public final class FutureTimelineCallback implements FutureCallback<Timeline> {
    public final SettableFuture<Long> future;

    public FutureTimelineCallback(SettableFuture<Long> future) {
        this.future = future;
    }

    @Override
    public void onSuccess(Timeline timeline) {
        if (timeline.isEmpty()) {
            this.future.set(TIME_UNSET);
        } else {
            // Only window 0 is read, so later windows never affect the result.
            this.future.set(timeline.getWindow(0, new Timeline.Window()).getDurationUs());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.future.setException(throwable);
    }
}
