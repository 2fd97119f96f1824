// Stand-in for the Google Mobile Ads SDK's MediaContent (play-services-ads), not served on Maven Central.
// The media of a native ad; this stand-in fills no ad, so none is ever handed out.
package com.google.android.gms.ads;

public interface MediaContent {
    float getAspectRatio();
}
