package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.android.volley.Response;
import com.velvino.core.cricket.MatchesPresenter;
import com.velvino.core.cricket.dto.MatchesModel;

/**
 * One object serves three listener interfaces, and target has a different type for each. An
 * instance must only be registered where its target matches, or the cast throws
 * ClassCastException.
 */
public final class BoundEventCallback implements ListenerSet.Event, Response.Listener, OnApplyWindowInsetsListener {

    public final Object target;
    public final int first;
    public final int second;

    public BoundEventCallback(Object obj, int i, int i2) {
        this.target = obj;
        this.first = i;
        this.second = i2;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).onSurfaceSizeChanged(((AnalyticsListener.EventTime) this.target), this.first, this.second);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.target;
        // Each margin is the stored base value plus the current inset. For example, first 16 with
        // a left inset of 24 gives leftMargin 40. Margins are recomputed rather than accumulated
        // on every dispatch.
        marginLayoutParams.leftMargin = this.first + windowInsetsCompat.getSystemWindowInsetLeft();
        marginLayoutParams.rightMargin = this.second + windowInsetsCompat.getSystemWindowInsetRight();
        // The insets are returned unconsumed, so children still receive them.
        return windowInsetsCompat;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(Object obj) {
        // first and second are passed through unchanged alongside the parsed response.
        MatchesPresenter.handleMatchesResponseWithPositions((MatchesPresenter) this.target, this.first, this.second, (MatchesModel) obj);
    }
}
