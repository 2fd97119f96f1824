/*
 * Deferred ExoPlayer analytics event that a ListenerSet delivers to each listener, reporting one
 * media load with the captured event time, load info and media load data. The type fixed at
 * construction picks the callback.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class LoadEventNotifier implements ListenerSet.Event {
    /**
     * Type 0 reports onLoadCanceled; any other value, for example 1 or -5, falls to the default
     * branch and reports onLoadCompleted.
     */
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    public LoadEventNotifier(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    /**
     * The listener is cast to AnalyticsListener, so any other object throws ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        LoadEventInfo loadEventInfo = this.loadEventInfo;
        switch (this.type) {
            case 0:
                MediaLoadData mediaLoadData = this.mediaLoadData;
                ((AnalyticsListener) listener).onLoadCanceled(eventTime, loadEventInfo, mediaLoadData);
                return;
            default:
                MediaLoadData mediaLoadData2 = this.mediaLoadData;
                ((AnalyticsListener) listener).onLoadCompleted(eventTime, loadEventInfo, mediaLoadData2);
                return;
        }
    }
}
