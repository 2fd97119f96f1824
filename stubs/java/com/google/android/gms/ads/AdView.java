// Stand-in for the Google Mobile Ads SDK's banner AdView (play-services-ads), not served on Maven Central.
// Loads end in no fill (see BaseAdView); size, unit and listener are kept as set.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public void setAdUnitId(String id) {
        adUnitId = id;
        super.setAdUnitId(id);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    @Override
    public void setAdListener(AdListener listener) {
        adListener = listener;
        super.setAdListener(listener);
    }
}
