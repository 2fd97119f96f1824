// Stand-in for the Google Mobile Ads SDK's AdManagerAdRequest (play-services-ads), not served on Maven Central.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

import java.util.List;
import java.util.Map;

/**
 * Nothing in this stub reads the targeting or the publisher-provided ID.
 */
public final class AdManagerAdRequest extends AdRequest {
    private final String publisherProvidedId;

    private AdManagerAdRequest(Map<String, String> customTargeting, String contentUrl, String publisherProvidedId) {
        super(customTargeting, contentUrl);
        this.publisherProvidedId = publisherProvidedId;
    }

    public static final class Builder extends AdRequest.Builder {
        private String publisherProvidedId;

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            // The list is stored as one comma-joined value, so the values a and b become "a,b",
            // and a repeated key keeps only its last value.
            customTargeting.put(key, String.join(",", values));
            return this;
        }

        @Override
        public Builder setContentUrl(String url) {
            super.setContentUrl(url);
            return this;
        }

        public Builder setPublisherProvidedId(String id) {
            publisherProvidedId = id;
            return this;
        }

        @Override
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(customTargeting, contentUrl, publisherProvidedId);
        }
    }
}
