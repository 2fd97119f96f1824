/*
 * Hosts the match detail screen. It reads the chosen match, the navigation and section positions,
 * the web URL and the bottom tab from the launching intent, then shows a tagged
 * MatchDetailContainerFragment in R.id.container. The toolbar menu is cut down to one auto-refresh
 * item, which forces a reload of whichever scorecard or commentary child the container reports as
 * visible. The title helpers and the analytics push in onDestroy all resolve the same navigation
 * and section positions through ConfigManager. loadMatchDataFromIntent must run before the
 * container is added, because the fragment is built with webUrl.
 */
package com.velvino.core.cricket.cricketui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velvino.core.R;
import com.velvino.core.analytics.ChartBeatAnalyticsHandler;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.FragmentHelper;

public class MatchDetailactivity extends BaseActivity implements ApplicationConstants.Constants {

    /**
     * Stays null when the intent carries no "selected_match_data" extra; the title helpers then
     * return an empty string.
     */
    private MatchItemModel mSelectedMatchData;
    /**
     * Set only together with the match data; handed to the container fragment and to the analytics
     * push in onDestroy.
     */
    private String webUrl;

    private boolean isBackPressed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initViews();
        setIsDetailPage(true);
        launchNavigation(ConfigManager.getInstance().getConfiguration(), true);
        enableBackButton(true);
        loadMatchDataFromIntent();
        addMatchContainerFragment();
        // A value of -1 (extra absent) means no bottom tab belongs to this screen, so every tab is
        // unselected and the inherited mHandleTabChange flag is raised; otherwise the caller's tab
        // is selected again.
        int selectedTabId = getIntent().getIntExtra("selected_bottom_nav_pos", -1);
        if (selectedTabId == -1) {
            unselectBototmMenuTab();
            mHandleTabChange = true;
        } else {
            selectBottomBarItem(selectedTabId);
        }
    }

    /**
     * If a fragment with the tag already exists, as after re-creation, it is refreshed, then
     * detached and attached in one transaction so its view is rebuilt; otherwise a new container
     * replaces R.id.container and the navigation index is updated.
     */
    public void addMatchContainerFragment() {
        if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentByTag("MATCH_DETAIL_CONTAINER_FRAGMENT") != null) {
            MatchDetailContainerFragment fragment = (MatchDetailContainerFragment) getSupportFragmentManager().findFragmentByTag("MATCH_DETAIL_CONTAINER_FRAGMENT");
            fragment.refresh();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.detach(fragment);
            ft.attach(fragment);
            try {
                // commit throws IllegalStateException once the activity state has been saved; the
                // fallback commits anyway, and that change may be lost on restore.
                ft.commit();
            } catch (IllegalStateException e) {
                ft.commitAllowingStateLoss();
            }

        } else {
            FragmentHelper.replaceFragmentWithTag(this,
                    R.id.container,
                    MatchDetailContainerFragment.newInstance(webUrl),
                    "MATCH_DETAIL_CONTAINER_FRAGMENT"
            );
            updateNavigationIndex(getNavigationPos());
        }
    }

    /**
     * Builds "navigation - section - batting vs bowling" from short team names, e.g. "Cricket -
     * Live - IND vs AUS"; returns "" unless navigation, section and match data are all non-null.
     */
    public String getMatchNameWithNavAndScetion() {
        int navigationPosition = getNavigationPos();
        int sectionPosition = getNavigationSectionPos();


        Navigation navigation = ConfigManager.getInstance().getNavigation(navigationPosition);
        Section section = ConfigManager.getInstance().getSection(sectionPosition, navigationPosition);

        if (null != navigation && section != null && mSelectedMatchData != null) {
            return navigation.getTitle() + " - " + section.getTitle() + " - " + mSelectedMatchData.getCurrentBattingTeamShortName() + " vs " + mSelectedMatchData.getBollwingTeamShortName();

        }

        return "";
    }

    /* Get title for the commentary screen */
    public String getMatchNameWithNavAndScetionForCommentary() {
        int navigationPosition = getNavigationPos();
        int sectionPosition = getNavigationSectionPos();


        Navigation navigation = ConfigManager.getInstance().getNavigation(navigationPosition);
        Section section = ConfigManager.getInstance().getSection(sectionPosition, navigationPosition);

        // The section title is left out, but a missing section still yields ""; e.g. "Cricket -
        // IND vs AUS - Commentary".
        if (null != navigation && section != null && mSelectedMatchData != null) {

            return navigation.getTitle() + " - " + mSelectedMatchData.getCurrentBattingTeamShortName() + " vs " + mSelectedMatchData.getBollwingTeamShortName() + " - Commentary";

        }

        return "";
    }

    /**
     * Reads the extras only when the match parcel is present; a missing or empty "web_url" falls
     * back to the configured default URL.
     */
    public final void loadMatchDataFromIntent() {
        if (getIntent() != null && getIntent().getParcelableExtra("selected_match_data") != null) {
            mSelectedMatchData = getIntent().getParcelableExtra("selected_match_data");
            webUrl = getIntent().getStringExtra("web_url");
            if (TextUtils.isEmpty(webUrl)) {
                webUrl = ConfigManager.getInstance().getDefaultWebUrl();
            }
        }
    }

    @Override
    public int getNavigationPos() {
        // Returns the "navigation_position" extra, or -1 when there is no intent or the extra is
        // absent.
        if (null != getIntent() && -1 != getIntent().getIntExtra("navigation_position", -1)) {
            return getIntent().getIntExtra("navigation_position", -1);
        } else {
            return -1;
        }
    }

    /**
     * Same rule as getNavigationPos, for the "section_position" extra.
     */
    public int getNavigationSectionPos() {
        if (null != getIntent() && -1 != getIntent().getIntExtra("section_position", -1)) {
            return getIntent().getIntExtra("section_position", -1);
        } else {
            return -1;
        }
    }

    /**
     * Returns null when no match parcel was supplied.
     */
    public MatchItemModel getSelectedMatchData() {
        if (mSelectedMatchData != null) {
            return mSelectedMatchData;
        }
        return null;
    }

    private int mActiveBottomTabPos = -1;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Pushes a screen view titled "navigation-section" (no spaces around the dash) to both
        // analytics handlers, the second also getting webUrl, then clears the toolbar menu.
        super.onDestroy();
        int navPos = getNavigationPos();

        int sectionPos = getNavigationSectionPos();

        Navigation navigation = ConfigManager.getInstance().getNavigation(navPos);
        Section section = ConfigManager.getInstance().getSection(sectionPos, navPos);


        if (null != navigation && section != null) {
            GAAnalyticsHandler.INSTANCE.pushScreenView(this, navigation.getTitle() + "-" + section.title, "");
            ChartBeatAnalyticsHandler.INSTANCE.pushScreenView(this, webUrl, navigation.getTitle() + "-" + section.title);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            Menu menu = toolbar.getMenu();
            menu.clear();
        }
    }

    /**
     * Set through resetMenus; when true, onCreateOptionsMenu hides the auto-refresh item.
     */
    private boolean mShouldRemoveMenus = false;

    /**
     * Inflates the auto-refresh menu and hides every other item. Auto-refresh is also hidden when
     * mShouldRemoveMenus is set, or when the match event_state is "R" in either case. Neither loop
     * makes an item visible, so a hide from the first loop stands.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_cricket_autorefresh, menu);

        if(mShouldRemoveMenus){
            for (int i = 0; i < menu.size(); i++) {
                MenuItem menuItem = menu.getItem(i);
                if(R.id.nemu_item_auto_refresh == menuItem.getItemId()){
                    menu.getItem(i).setVisible(false);
                }
            }
        }

        // Keep only the auto refresh item visible
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);

            if (R.id.nemu_item_auto_refresh == menuItem.getItemId()) {
                if (mSelectedMatchData != null && "R".equalsIgnoreCase(mSelectedMatchData.event_state)) {
                    menu.getItem(i).setVisible(false);
                }
            } else {
                menu.getItem(i).setVisible(false);
            }

        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // For auto-refresh, asks the container for its visible child and forces a reload only for
        // a scorecard or commentary fragment. Every item returns true without reaching the
        // superclass.
        if (R.id.nemu_item_auto_refresh == item.getItemId()) {
            Fragment matchDetailcontainer;

            matchDetailcontainer = getSupportFragmentManager().findFragmentByTag("MATCH_DETAIL_CONTAINER_FRAGMENT");

            if (matchDetailcontainer != null && matchDetailcontainer.isAdded()) {
                Fragment currentFragment = ((MatchDetailContainerFragment) matchDetailcontainer).getCurrentVisibleChildFragment();

                if (currentFragment instanceof MatchesScorecardFragment) {
                    ((MatchesScorecardFragment) currentFragment).forceReloadWithNewData();
                } else if (currentFragment instanceof MatchCommentaryFragment) {
                    ((MatchCommentaryFragment) currentFragment).forceReloadWithNewData();
                }
            }


        }

        return true;
    }

    /**
     * Stores the flag and invalidates the menu so onCreateOptionsMenu runs again and applies it.
     */
    public void resetMenus(boolean shouldRemoveMenu) {
        mShouldRemoveMenus = shouldRemoveMenu;
        invalidateOptionsMenu();
    }
}
