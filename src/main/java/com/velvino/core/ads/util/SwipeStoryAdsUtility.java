/*
 * Holds process-wide static state for swipe-story banner ads: a shared list of ad views, a flag,
 * and a callback interface that reports whether a banner loaded or failed.
 */
package com.velvino.core.ads.util;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public class SwipeStoryAdsUtility {

    private static final String TAG = "SwipeStoryAdsUtility";

    public static ArrayList<PublisherAdView> publisherAdViews = new ArrayList<PublisherAdView>();

    public static boolean isSwipesAdsItem = false;

    public interface AdListener {
        void loadBannerAd(PublisherAdView publisherAdView);

        void loadBannerAdFailed();
    }


}
