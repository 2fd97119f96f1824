// Stand-in for the public entry point of the Taboola recommendations SDK (com.cyratra.android.Taboola),
// which the in-tree SDK copy lacks and Maven Central does not serve. It keeps the publisher the app
// initialises with and hands out classic pages; the units on them get no content (see TBLClassicUnit).
package com.cyratra.android;

public final class Taboola {
    private static TBLPublisherInfo publisherInfo;

    private Taboola() {
    }

    public static void init(TBLPublisherInfo info) {
        publisherInfo = info;
    }

    static TBLPublisherInfo getPublisherInfo() {
        return publisherInfo;
    }

    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return new TBLClassicPage(pageUrl, pageType);
    }
}
