/*
 * Carries one media-load notification to analytics listeners. The event time and load data are
 * fixed at construction, and invoke, which ListenerSet runs once per listener, casts that listener
 * to AnalyticsListener and hands it both values. The kind value picks the callback: 0 reports a
 * downstream format change, and any other value reports discarded upstream data.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class AnalyticsMediaLoadEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaLoadData;

    public AnalyticsMediaLoadEvent(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object object) {
        // Only 0 is tested, so kind 1 and kind 5 alike end in onUpstreamDiscarded.
        switch (this.kind) {
            case 0:
                AnalyticsListener analyticsListener = (AnalyticsListener) object;
                MediaLoadData downstreamLoadData = this.mediaLoadData;
                analyticsListener.onDownstreamFormatChanged(this.eventTime, downstreamLoadData);
                return;
            default:
                AnalyticsListener analyticsListener2 = (AnalyticsListener) object;
                MediaLoadData upstreamLoadData = this.mediaLoadData;
                analyticsListener2.onUpstreamDiscarded(this.eventTime, upstreamLoadData);
                return;
        }
    }
}
