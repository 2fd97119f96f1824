// Stand-in for PubMatic OpenWrap's POBApplicationInfo (com.pubmatic.sdk.common.models), not served on Maven Central.
package com.pubmatic.sdk.common.models;

import java.net.URL;

public class POBApplicationInfo {
    private URL storeURL;

    public URL getStoreURL() {
        return storeURL;
    }

    public void setStoreURL(URL url) {
        storeURL = url;
    }
}
