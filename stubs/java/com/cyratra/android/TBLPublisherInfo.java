// Stand-in for the Taboola SDK's TBLPublisherInfo (com.cyratra.android), missing from the in-tree copy.
package com.cyratra.android;

public class TBLPublisherInfo {
    private final String publisherName;
    private String apiKey;

    public TBLPublisherInfo(String publisherName) {
        this.publisherName = publisherName;
    }

    public TBLPublisherInfo setApiKey(String key) {
        apiKey = key;
        return this;
    }
}
