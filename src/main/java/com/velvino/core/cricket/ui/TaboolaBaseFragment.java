/*
 * Sets up the bottom feed unit held in taboolaView and starts its fetch. loadTaboolaBottom sets
 * the publisher and extra properties, attaches the unit to the page for the given URL and type
 * with a click listener, then enables scroll interception and height auto-resize before
 * fetchContent. taboolaView must be assigned before the call.
 */
package com.velvino.core.cricket.ui;

import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ui.BaseFragment;
import com.cyratra.android.TBLClassicPage;
import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.Taboola;

import java.util.HashMap;

import unnamed.AdLogger;
import unnamed.TaboolaClickListener;

public class TaboolaBaseFragment extends BaseFragment {

    protected boolean isTaboolaAdLoaded;
    protected TBLClassicUnit taboolaView;

    public void loadTaboolaBottom(String publisherName, String placementName, String container,
                                  String pageURL, String pageType, String webPageType) {
        AdLogger.logWithPrefix("Taboola Feed pagetype : ", pageType, TAG);
        taboolaView.setPublisherName(publisherName);
        HashMap<String, String> extraParams = new HashMap<>();
        extraParams.put("useOnlineTemplate", "true");
        // Entries from AdUtils are added after useOnlineTemplate, so one with the same key
        // replaces it.
        extraParams.putAll(AdUtils.getTaboolaExtraProperties());
        taboolaView.setUnitExtraProperties(extraParams);
        TaboolaClickListener appTaboolaClickListener = new TaboolaClickListener(this, 1);
        TBLClassicPage classicPage = Taboola.getClassicPage(pageURL, pageType);
        classicPage.addUnitToPage(taboolaView, container, placementName,
                            2, appTaboolaClickListener);
        taboolaView.setInterceptScroll(true);
        taboolaView.setAutoResizeHeight(true);
        // Runs last, after every property and the page attachment are set.
        taboolaView.fetchContent();
    }
}
