/*
 * Hosts one match-details fragment for a match whose id and state come from intent extras, and
 * sets up the shared navigation and back button for a detail page. onCreate reads the extras
 * before adding the fragment, because the fragment's factory takes them as arguments. If the
 * fragment already exists under its tag, it is refreshed instead of replaced. Navigation and
 * section positions are read back from intent extras, with -1 meaning absent.
 */
package com.velvino.core.football.ui.matchdetails;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.AppReviewHelper;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.utils.LifecycleUtil;

public class MatchDetailActivity extends BaseActivity {
    /**
     * Both stay null when the launching intent carries no extras, and are then passed to the
     * fragment as null.
     */
    String matchId,matchState;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initViews();
        setIsDetailPage(true);
        launchNavigation(ConfigManager.getInstance().getConfiguration(), true);
        enableBackButton(true);
        if(getIntent().getExtras()!=null) {
            matchId = getIntent().getExtras().getString("matchId");
            matchState=getIntent().getExtras().getString("match_state");
        }
        // Must run after the extras are read, since a new fragment is built from matchId and
        // matchState.
        addMatchContainerFragment();
        int selectedPosition = getIntent().getIntExtra("selected_bottom_nav_pos", -1);
        // -1 is the default when "selected_bottom_nav_pos" is absent; in that case every bottom
        // tab is shown unselected, otherwise the given index is selected.
        if (selectedPosition == -1) {
            unselectBototmMenuTab();
            mHandleTabChange = true;
        }else{
            selectBottomBarItem(selectedPosition);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A splash ad and a launch count happen only when LifecycleUtil already records this class
        // as current; otherwise the class is only recorded. So the first start after a different
        // activity records, and a later start of this activity counts.
        if (getClass() == LifecycleUtil.getCurrentActivity()) {
            AppReviewHelper.incrementLaunchCount(this);
            if (isTimeForSplashAd())
                showSplashAd();
        } else {
            LifecycleUtil.setCurrentActivity(getClass());
        }
    }


    public void addMatchContainerFragment() {
        // A fragment under this tag can already exist, for example when the fragment manager
        // restores it after recreation. It is refreshed, then detached and attached in one
        // transaction, which destroys and rebuilds its view. The cast assumes the tag is only ever
        // used for a MatchDetailsFragment.
        if(getSupportFragmentManager()!=null && getSupportFragmentManager().findFragmentByTag("FOOTBALL_DETAIL_FRAGMENT")!=null) {
            MatchDetailsFragment fragment = (MatchDetailsFragment) getSupportFragmentManager().findFragmentByTag("FOOTBALL_DETAIL_FRAGMENT");
                fragment.refresh();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.detach(fragment);
                fragmentTransaction.attach(fragment);
                fragmentTransaction.commit();
        }else{
            FragmentHelper.replaceFragmentWithTag(this, R.id.container, MatchDetailsFragment.newInstance(matchId,matchState), "FOOTBALL_DETAIL_FRAGMENT");
            updateNavigationIndex(getNavigationPos());
        }
    }

    /**
     * to get the postion of the navigation to highlighted in the right navigation
     */
    @Override
    public int getNavigationPos() {
        // Returns the "navigation_position" extra, or -1 when there is no intent or the extra is
        // missing; for example, an extra of 3 gives 3.
        int navigationPos = -1;
        if (null != getIntent()) {
            if (-1 != getIntent().getIntExtra("navigation_position", -1))
                navigationPos = getIntent().getIntExtra("navigation_position", -1);
        }

        return navigationPos;
    }


    @Override public void onDestroy() {
        super.onDestroy();
        // Empties the toolbar menu when the layout has a toolbar; a missing toolbar is skipped.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if(toolbar != null){
            Menu menu = toolbar.getMenu();
            menu.clear();
        }
    }

    /**
     * to get the section position passed in the launching intent
     */
    public int getNavigationSectionPos() {
        // Same rule as getNavigationPos, for the "section_position" extra: the value if present,
        // else -1.
        int sectionPosition = -1;
        if (null != getIntent()) {
            if (-1 != getIntent().getIntExtra("section_position", -1))
                sectionPosition = getIntent().getIntExtra("section_position", -1);
        }

        return sectionPosition;
    }

}
