/*
 * Reacts to tab selection on the special section screen. It finds the selected tab's index in the
 * configured section by matching titles. While the fragment is visible, it also logs analytics and
 * updates the fragment's tab URL and title. Finally it selects that index and records it as
 * checked. A click event is sent only for selections after the first, so the initial selection is
 * logged as a screen view alone.
 */
package com.velvino.core.ui;

import android.view.HapticFeedbackConstants;
import com.google.android.material.tabs.TabLayout;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.utils.AppUtilsKt;

public final class SpecialTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final SpecialFragment specialFragment;

    public SpecialTabSelectedListener(SpecialFragment specialFragment) {
        this.specialFragment = specialFragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab is ignored entirely, so neither the selection nor any analytics happen.
        if (tab == null) {
            return;
        }

        AppUtilsKt.setAndUpdateHaptics(tab.view, HapticFeedbackConstants.CONTEXT_CLICK);
        if (specialFragment.getActivity() != null && specialFragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity) specialFragment.getActivity()).slideUpBottomNavigation();
        }

        // The index defaults to 0 when the section or its tabs are missing or no title matches;
        // for example, with configured tabs News and Videos, a tab labelled videos matches
        // case-insensitively and gives 1.
        int position = 0;
        Section section = ConfigManager.getInstance().getSection(specialFragment.mSectionPosiiton, specialFragment.mNavigationPosition);

        if (section != null && (section.getTabList() != null && section.getTabList().size() > 0)) {

            for (int i = 0; i < section.tab.size(); i++) {
                if (tab.getText().toString().equalsIgnoreCase(section.tab.get(i).getTitle())) {
                    position = i;
                    break;
                }
            }
        }

        // The section title stays empty when the section lookup fails, so the analytics title then
        // reads as the navigation title, a blank middle part and the tab text.
        String sectionAnalyticsTitle = "";
        if (ConfigManager.getInstance().getSection(specialFragment.mSectionPosiiton, specialFragment.mNavigationPosition) != null) {
            sectionAnalyticsTitle = ConfigManager.getInstance().getSection(specialFragment.mSectionPosiiton, specialFragment.mNavigationPosition).title;
        }

        if (!specialFragment.isHidden()) {
            String elementTitle = SpecialFragment.getNavigationTitle(specialFragment) + " - " + sectionAnalyticsTitle + " - " + tab.getText().toString();

            // hasSelectedTab is false only before the first selection, so that first selection
            // sends no click event and adds no interaction count; the flag is set right after.
            if (specialFragment.hasSelectedTab) {
                if (specialFragment.getActivity() != null && specialFragment.getActivity() instanceof BaseActivity) {
                    ((BaseActivity) specialFragment.getActivity()).setInteractionCount();
                }
                GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(specialFragment.getActivity(), "micro_navigation_click", "element_title", elementTitle, SpecialFragment.getAnalyticsCategory(specialFragment), SpecialFragment.getAnalyticsCategory(specialFragment));
            }
            specialFragment.hasSelectedTab = true;
            SpecialFragment.updateTabState(specialFragment);

            GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(specialFragment.getActivity(), elementTitle, "SpecialFragment", SpecialFragment.getNavigationTitle(specialFragment), SpecialFragment.getAnalyticsCategory(specialFragment), SpecialFragment.getScreenType(specialFragment), SpecialFragment.getAnalyticsCategory(specialFragment));

            // The URL lookup indexes tabList by the tab's on-screen position, not by the
            // title-matched index. It runs only when that position is in range, its entry is
            // non-null and a configuration is loaded; otherwise the fragment keeps its previous
            // tab URL and title.
            if ((tab.getPosition() < specialFragment.tabList.size()) && (specialFragment.tabList.get(tab.getPosition()) != null) && (ConfigManager.getInstance().getConfiguration() != null)) {

                Navigation navigation = ConfigManager.getInstance().getNavigation(specialFragment.mNavigationPosition);
                String webURLWithTab = ConfigManager.getInstance().getConfiguration().getWebUrl(section, navigation, specialFragment.tabList.get(tab.getPosition()));

                SpecialFragment.setTabWebUrl(specialFragment, webURLWithTab);
                SpecialFragment.setTabAnalyticsTitle(specialFragment, SpecialFragment.getNavigationTitle(specialFragment) + " - " + sectionAnalyticsTitle + " - " + tab.getText().toString());
            }
        }

        // Selection and mCheckedId are updated even when the fragment is hidden, and both use the
        // title-matched index.
        specialFragment.selectTab(position);
        specialFragment.mCheckedId = position;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // NO OP
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // NO OP
    }
}
