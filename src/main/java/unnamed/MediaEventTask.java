/*
 * Runnable that delivers one media load event to the listener reached through holder.forwarder.
 * With eventType 0 it reports an upstream discard; with any other value it reports a downstream
 * format change. The pair carries an Integer in first and a MediaPeriodId in second, and the load
 * data is passed along unchanged.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Preconditions;

public final class MediaEventTask implements Runnable {
    public final int eventType;
    public final MediaLoadData loadData;
    public final ListenerHolder2 holder;
    public final Pair eventArgs;

    public MediaEventTask(ListenerHolder2 listenerHolder, Pair pair, MediaLoadData mediaLoadData, int type) {
        this.eventType = type;
        this.holder = listenerHolder;
        this.eventArgs = pair;
        this.loadData = mediaLoadData;
    }

    @Override
    public final void run() {
        switch (this.eventType) {
            case 0: {
                Pair pair = this.eventArgs;
                // Only this branch runs the period id through Preconditions.checkNotNull, so a
                // null second throws NullPointerException here, while the format-change branch
                // passes a null id through.
                MediaEventForwarder.listenerOf(this.holder.forwarder).onUpstreamDiscarded(((Integer) pair.first).intValue(), (MediaSource.MediaPeriodId) Preconditions.checkNotNull((MediaSource.MediaPeriodId) pair.second), this.loadData);
                break;
            }
            default: {
                Pair pair2 = this.eventArgs;
                MediaEventForwarder.listenerOf(this.holder.forwarder).onDownstreamFormatChanged(((Integer) pair2.first).intValue(), (MediaSource.MediaPeriodId) pair2.second, this.loadData);
                break;
            }
        }
    }
}
