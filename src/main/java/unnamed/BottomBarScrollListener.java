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
    public final void onStateChanged(View view, int i) {
        int interactionCount = BaseActivity.inAppReviewInteractionCount;
        // State 2 is the behavior's scrolled-up state, when the bar is shown. Both players receive
        // the same flag.
        boolean z = i == 2;
        BaseActivity baseActivity = this.activity;
        baseActivity.slideAudioPlayer(z);
        baseActivity.slidePodcastPlayer(z);
    }
}
