/*
 * Relays hide-on-scroll state changes of a bottom bar to a BaseActivity so that its audio and
 * podcast players slide along with the bar. Any state other than scrolled up passes false to both
 * players.
 */
package unnamed;

import android.view.View;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.velvino.core.ui.BaseActivity;

public final class BottomBarScrollListener implements HideBottomViewOnScrollBehavior.OnScrollStateChangedListener {
    public final BaseActivity activity;

    public BottomBarScrollListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        // The scrolled-up state is when the bar is shown. Both players receive
        // the same flag.
        boolean scrolledUp = newState == HideBottomViewOnScrollBehavior.STATE_SCROLLED_UP;
        BaseActivity baseActivity = this.activity;
        baseActivity.slideAudioPlayer(scrolledUp);
        baseActivity.slidePodcastPlayer(scrolledUp);
    }
}
