// Stand-in for the Taboola SDK's TBLClassicPage (com.cyratra.android), missing from the in-tree copy.
// A page groups the units shown for one page URL and type.
package com.cyratra.android;

import com.cyratra.android.listeners.TBLClassicListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TBLClassicPage {
    private final String pageUrl;
    private final String pageType;
    private final Map<String, String> pageExtraProperties = new HashMap<>();
    private final List<TBLClassicUnit> units = new ArrayList<>();
    private String publisher;

    TBLClassicPage(String pageUrl, String pageType) {
        this.pageUrl = pageUrl;
        this.pageType = pageType;
    }

    public void setPublisher(String publisherName) {
        publisher = publisherName;
    }

    public void setPageExtraProperties(Map<String, String> properties) {
        pageExtraProperties.putAll(properties);
    }

    public TBLClassicUnit addUnitToPage(TBLClassicUnit unit, String placement, String mode, int placementType,
                                        TBLClassicListener listener) {
        unit.attach(this, placement, mode, placementType, listener);
        units.add(unit);
        return unit;
    }

    /** Creates a unit for the placement and adds it to this page. */
    public TBLClassicUnit build(android.content.Context context, String placement, String mode, int placementType,
                                TBLClassicListener listener) {
        return addUnitToPage(new TBLClassicUnit(context), placement, mode, placementType, listener);
    }
}
