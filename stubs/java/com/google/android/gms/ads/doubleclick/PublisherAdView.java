// Stand-in for the Google Mobile Ads SDK's older DoubleClick banner view (play-services-ads), not served
// on Maven Central. Loads end in no fill (see BaseAdView).
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public final class PublisherAdView extends BaseAdView {
    private AdSize[] adSizes = new AdSize[0];

    public PublisherAdView(Context context) {
        super(context);
    }

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSizes(AdSize... sizes) {
        adSizes = sizes.clone();
    }

    public void loadAd(PublisherAdRequest request) {
        super.loadAd(request);
    }

    /** Nothing was shown, so there is no impression to record. */
    public void recordManualImpression() {
    }
}
