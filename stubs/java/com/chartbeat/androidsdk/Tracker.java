// Stand-in for the Chartbeat Android SDK's Tracker (com.chartbeat.androidsdk), not served on Maven Central.
// Keeps the current view and user state; nothing is sent.
package com.chartbeat.androidsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Tracker {
    private static String accountId;
    private static String domain;
    private static String viewId;
    private static String viewTitle;
    private static String sections;
    private static final List<String> authors = new ArrayList<>();
    private static String userType = "anonymous";

    private Tracker() {
    }

    /**
     * The context is ignored here and no tracking starts; only the account and domain are kept,
     * whereas the Chartbeat SDK begins tracking on setup.
     */
    public static void setupTracker(String account, String siteDomain, Context context) {
        accountId = account;
        domain = siteDomain;
    }

    public static void trackView(Context context, String id, String title) {
        viewId = id;
        viewTitle = title;
        sections = null;
        authors.clear();
    }

    public static void setSections(String sectionList) {
        sections = sectionList;
    }

    public static void setAuthors(Collection<String> authorList) {
        authors.clear();
        authors.addAll(authorList);
    }

    public static void setUserPaid() {
        userType = "paid";
    }

    public static void setUserLoggedIn() {
        userType = "logged_in";
    }

    public static void setUserAnonymous() {
        userType = "anonymous";
    }
}
