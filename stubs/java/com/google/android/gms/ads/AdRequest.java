// Stand-in for the Google Mobile Ads SDK's AdRequest (play-services-ads), which Maven Central does not serve.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Requests here carry only the targeting, copied into a read-only map, and a content URL, and
 * nothing sends them.
 */
public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Map<String, String> customTargeting;
    private final String contentUrl;

    protected AdRequest(Map<String, String> customTargeting, String contentUrl) {
        this.customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(customTargeting));
        this.contentUrl = contentUrl;
    }

    public static class Builder {
        protected final Map<String, String> customTargeting = new LinkedHashMap<>();
        protected String contentUrl;

        public Builder setContentUrl(String url) {
            contentUrl = url;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(customTargeting, contentUrl);
        }
    }
}
