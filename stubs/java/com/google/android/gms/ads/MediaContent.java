// Stand-in for the Google Mobile Ads SDK's MediaContent (play-services-ads), not served on Maven Central:
// an ad's main image or video.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    Drawable getMainImage();

    float getAspectRatio();
}
