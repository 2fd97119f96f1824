/*
 * Fragment base that configures the TBLClassicUnit held in taboolaView, attaches it to a classic
 * page for the given URL and page type, and starts fetching its content. Subclasses must assign
 * taboolaView before calling loadTaboolaBottom.
 */
package com.velvino.core.utils;

import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ui.BaseFragment;
import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.Taboola;

import unnamed.AdLogger;
import unnamed.TaboolaClickListener;

public class TaboolaBaseFragment extends BaseFragment {

    protected TBLClassicUnit taboolaView;
    protected boolean isTaboolaAdLoaded;
    public void loadTaboolaBottom(String pageName, String mode, String placeholderName, String pageUrl, String pageType, String publisherName) {
        AdLogger.log("Taboola Feed pagetype : ", pageType, TAG);
        taboolaView.setPublisherName(pageName);
        taboolaView.setUnitExtraProperties(AdUtils.getTaboolaExtraProperties());
        taboolaView.setAutoResizeHeight(true);
        taboolaView.setInterceptScroll(true);
        // The unit is added to the page with its placeholder name, mode and click listener before
        // fetchContent runs, so the fetch happens on a unit already attached to the page.
        Taboola.getClassicPage(pageUrl, pageType).addUnitToPage(
                taboolaView,
                placeholderName,
                mode,
                2,
                new TaboolaClickListener(this, 0));
        taboolaView.fetchContent();
    }

}
