package com.velvino.core.football.ui.standings;

import android.os.Bundle;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.FragmentHelper;

/**
 * A league's table opened from the football home's standings widget. The intent carries the
 * table's url ("moreLink"), the series name, the web url, the navigation and section positions
 * and the bottom tab to keep selected.
 */
public class FootballStandingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initViews();
        setIsDetailPage(true);
        launchNavigation(ConfigManager.getInstance().getConfiguration(), true);
        enableBackButton(true);
        if (savedInstanceState == null) {
            FragmentHelper.replaceFragmentWithTag(this, R.id.container,
                    FootballStandingFragment.newInstance(getIntent().getStringExtra("moreLink"),
                            getIntent().getStringExtra("seriesName"), getNavigationPos(),
                            getIntent().getIntExtra("section_position", -1)),
                    "FOOTBALL_STANDING_FRAGMENT");
        }
        int selectedPosition = getIntent().getIntExtra("selected_bottom_nav_pos", -1);
        if (selectedPosition == -1) {
            unselectBototmMenuTab();
            mHandleTabChange = true;
        } else {
            selectBottomBarItem(selectedPosition);
        }
    }

    @Override
    public int getNavigationPos() {
        return getIntent() == null ? -1 : getIntent().getIntExtra("navigation_position", -1);
    }
}
