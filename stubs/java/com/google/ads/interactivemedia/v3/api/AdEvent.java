// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3), which Maven Central does not serve:
// an ad lifecycle event and its listener.
package com.google.ads.interactivemedia.v3.api;

public class AdEvent {
    public enum AdEventType {
        LOADED, STARTED, PAUSED, RESUMED, TAPPED, SKIPPED, COMPLETED, ALL_ADS_COMPLETED,
        CONTENT_PAUSE_REQUESTED, CONTENT_RESUME_REQUESTED
    }

    private final AdEventType type;
    private final Ad ad;

    public AdEvent(AdEventType type, Ad ad) {
        this.type = type;
        this.ad = ad;
    }

    public AdEventType getType() {
        return type;
    }

    public Ad getAd() {
        return ad;
    }

    public interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }
}
