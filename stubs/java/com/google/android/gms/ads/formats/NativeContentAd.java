// Stand-in for the Google Mobile Ads SDK's older native ad formats (play-services-ads), not served on Maven Central:
// a content-style native ad.
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class NativeContentAd extends NativeAd {
    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract List<NativeAd.Image> getImages();
}
