// Stand-in for the Google Mobile Ads SDK's older DoubleClick request (play-services-ads), not served on
// Maven Central; the older classes of the app still build their requests with it.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.AdRequest;

import java.util.Map;

public final class PublisherAdRequest extends AdRequest {
    private final boolean manualImpressionsEnabled;

    private PublisherAdRequest(Map<String, String> customTargeting, String contentUrl, boolean manualImpressionsEnabled) {
        super(customTargeting, contentUrl);
        this.manualImpressionsEnabled = manualImpressionsEnabled;
    }

    public static final class Builder extends AdRequest.Builder {
        private boolean manualImpressionsEnabled;

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        @Override
        public Builder setContentUrl(String url) {
            super.setContentUrl(url);
            return this;
        }

        public Builder setManualImpressionsEnabled(boolean enabled) {
            manualImpressionsEnabled = enabled;
            return this;
        }

        @Override
        public PublisherAdRequest build() {
            return new PublisherAdRequest(customTargeting, contentUrl, manualImpressionsEnabled);
        }
    }
}
