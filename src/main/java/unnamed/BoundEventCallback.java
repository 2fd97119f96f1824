package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.android.volley.Response;
import com.velvino.core.cricket.MatchesPresenter;
import com.velvino.core.cricket.dto.MatchesModel;

/**
 * One object serves two listener interfaces, and target has a different type for each. (The
 * search view's insets listener that shared this class comes from its own library.) An
 * instance must only be registered where its target matches, or the cast throws
 * ClassCastException.
 */
public final class BoundEventCallback implements ListenerSet.Event, Response.Listener {

    public final Object target;
    public final int first;
    public final int second;

    public BoundEventCallback(Object target, int first, int second) {
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).onSurfaceSizeChanged(((AnalyticsListener.EventTime) this.target), this.first, this.second);
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(Object response) {
        // first and second are passed through unchanged alongside the parsed response.
        MatchesPresenter.handleMatchesResponseWithPositions((MatchesPresenter) this.target, this.first, this.second, (MatchesModel) response);
    }
}
