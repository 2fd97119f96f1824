/*
 * Tab listener for the live TV strip that restyles a tab's custom view whenever selection changes.
 * A selected tab gets the selector colour, a fully opaque logo and a visible triangle. An
 * unselected tab gets the unselected background, a logo at 0.75 alpha and a hidden triangle. These
 * values match the initial styling applied when the tabs are built, so the two places must change
 * together.
 */
package com.velvino.core.ui.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;

public final class LiveTvTabSelectionListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        // Tabs without a custom view are skipped. A custom view must contain all three ids, or the
        // lookups return null and the calls below throw.
        if (customView != null) {
            ConstraintLayout constraintLayout = customView.findViewById(R.id.liveTvConstraintLayout);
            AppCompatImageView logo = customView.findViewById(R.id.liveTvLogo);
            AppCompatImageView triangle = customView.findViewById(R.id.liveTvTriangle);

            constraintLayout.setBackgroundResource(R.color.live_tv_selector_color);
            logo.setAlpha(1.0f);
            triangle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            ConstraintLayout constraintLayout = customView.findViewById(R.id.liveTvConstraintLayout);
            AppCompatImageView logo = customView.findViewById(R.id.liveTvLogo);
            AppCompatImageView triangle = customView.findViewById(R.id.liveTvTriangle);

            constraintLayout.setBackgroundResource(R.drawable.live_tv_unselected_tab_view);
            logo.setAlpha(0.75f);
            triangle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * No change is needed on reselection because the tab is already styled as selected.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
