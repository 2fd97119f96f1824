// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3), which Maven Central does not serve:
// a request for the ads of an ad tag.
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

public class AdsRequest {
    private String adTagUrl;
    private ContentProgressProvider contentProgressProvider;
    private AdDisplayContainer adDisplayContainer;

    public String getAdTagUrl() {
        return adTagUrl;
    }

    public void setAdTagUrl(String url) {
        adTagUrl = url;
    }

    public void setContentProgressProvider(ContentProgressProvider provider) {
        contentProgressProvider = provider;
    }

    public void setAdDisplayContainer(AdDisplayContainer container) {
        adDisplayContainer = container;
    }
}
