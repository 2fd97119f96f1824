/*
 * Drawer toggle that works on the activity's shared tab state. On close, an ad fragment triggers
 * the activity's navigation-item handling and disables the back button. Otherwise, if the drawer
 * was opened through "more", the close restores the check on the last selected bottom tab, or
 * clears the selection when that position is -1, and then resets the "more" flag. On open it
 * notifies the activity, counts an interaction except on the very first launch, sends analytics
 * and hides the soft keyboard.
 */
package com.velvino.core.ui;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationBarView;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.analytics.MarfeelAnalyticsHandler;
import com.velvino.core.utils.ApplicationUtils;

/**
 * Drawer toggle that restores the bottom bar selection on close and tracks the menu on open.
 */
public final class NavigationDrawerToggle extends ActionBarDrawerToggle {
    public final BaseActivity activity;

    /**
     * The activity given to the superclass and the one stored can be different objects; all state
     * reads and writes use the stored one.
     */
    public NavigationDrawerToggle(BaseActivity activity, BaseActivity baseActivity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(baseActivity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        if (BaseActivity.isAdFragment(activity)) {
            activity.onNavigationItemselected();
            activity.enableBackButton(false);
        } else {
            if (activity.bIsMoreClicked) {

                // A restore happens only when the selected and last positions match; otherwise the
                // flag below is just reset.
                if (activity.mSelectedTabPos == activity.mLastSelectedTabPos) {
                    if (activity.mLastSelectedTabPos == -1) {
                        activity.unselectBototmMenuTab();
                    } else {
                        NavigationBarView bottomBar = activity.mBottomBar;

                        if (bottomBar != null && bottomBar.getMenu() != null) {

                            // The position must be below the menu size, so a last position of 4 in
                            // a four-item menu is skipped; setGroupCheckable makes group 0
                            // checkable and exclusive again before the item is checked.
                            if (activity.mLastSelectedTabPos < activity.mBottomBar.getMenu().size()) {
                                activity.mBottomBar.getMenu().setGroupCheckable(0, true, true);
                                activity.mBottomBar.getMenu().getItem(activity.mLastSelectedTabPos).setChecked(true);
                                activity.bIsTabUnselected = false;
                                activity.refreshComposeBottomNav();
                            }
                        }
                    }
                }
                // The flag is reset even when no restore happened, so the next close is handled as
                // a normal one.
                activity.bIsMoreClicked = false;
            }
        }
    }


    @Override
    public final void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        activity.onNavigationDrawerOpened();
        boolean notFirstLaunch = !activity.isVeryFirstLaunch();

        if (notFirstLaunch) {
            activity.setInteractionCount();
        }

        // The hamburger click is sent only when the drawer was not opened through "more"; the menu
        // screen is tracked on every open.
        if (!activity.bIsMoreClicked) {
            GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(activity, "left_menu", "element_title", "hamburger", "", "");
        }
        MarfeelAnalyticsHandler.INSTANCE.trackScreen("Menu Page");

        // A failure to hide the keyboard is printed and ignored, so the open callback still
        // finishes.
        try {
            ApplicationUtils.hideSoftKeyboard(activity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
