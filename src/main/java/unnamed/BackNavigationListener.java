/*
 * Toolbar click listener that hands the clicked view to the activity's onBackClicked, which
 * decides what going back means there.
 */
package unnamed;

import android.view.View;

import com.velvino.core.video.ui.InLineVideoDetailActivity;

/**
 * The inline video page's toolbar back arrow.
 */
public final class BackNavigationListener implements View.OnClickListener {
    public final InLineVideoDetailActivity activity;

    public BackNavigationListener(InLineVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClicked(view);
    }
}
