/*
 * Builds and swaps the Fragment shown for a navigation section. Each static helper opens a
 * transaction on a FragmentActivity's support FragmentManager (or on a manager the caller passes
 * in). It applies a replace or add, with optional animations and a back-stack entry, then commits
 * with commitAllowingStateLoss and catches IllegalStateException. The instance method getFragment
 * reads the section list, the ConfigManager singleton and user preferences to pick a listing, web
 * or special fragment by section type. For web pages it also records the screen through GA4,
 * MoEngage and Singular, and it overwrites the navigation field on the way.
 */
package com.velvino.core.utils;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvino.core.NdtvApplication;
import com.velvino.core.Photos.ui.PhotoListingFragment;
import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.cricket.ui.MatchListFragment;
import com.velvino.core.external.DeeplinkExternalTypeFragment;
import com.velvino.core.hub.ui.NotificationsHubFragment;
import com.velvino.core.moengage.MoEngageHelper;
import com.velvino.core.podcast.ui.PodcastListingFragment;
import com.velvino.core.radio.ui.LiveRadioFragment;
import com.velvino.core.shorts.ui.ShortsListingFragment;
import com.velvino.core.singular.SingularEventHandler;
import com.velvino.core.ui.CardListingFragment;
import com.velvino.core.ui.NewsDetailWebFragment;
import com.velvino.core.ui.NewsListingFragment;
import com.velvino.core.ui.SpecialFragment;
import com.velvino.core.ui.fullslider.FullSliderFragment;
import com.velvino.core.ui.tiles.TilesListingFragment;
import com.velvino.core.video.ui.VideosListingFragment;
import com.velvino.core.webstory.WebStoriesFragment;

import java.util.List;

public class FragmentHelper {
    /**
     * Navigation entry last looked up by position in getFragment, overwritten on each page or
     * default call, so it reflects only the most recent section built. The getFragment parameter
     * of the same name shadows it, so unqualified uses inside that method refer to the parameter.
     */
    private Navigation navigation;

    /**
     * Replaces whatever sits in container viewId with fragment and records the transaction under
     * the name tag, so Back restores the previous fragment. Because the commit allows state loss,
     * it can run after the activity saved its state, but then the change may not survive
     * recreation. An IllegalStateException is only printed, so callers cannot tell the swap
     * failed.
     */
    public static void replaceAndAddToBackStack(FragmentActivity activity, int viewId, Fragment fragment, String tag) {
        try {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(viewId, fragment);
            fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same swap as replaceFragment but with the standard open transition and no back-stack entry,
     * so pressing Back does not bring back the replaced fragment.
     */
    public static void replaceDeeplinkingFragment(FragmentActivity activity, int viewId, Fragment fragment) {
        try {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.replace(viewId, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds fragment on top of the existing content of viewId instead of replacing it, so the
     * fragment below stays attached and keeps its view; popping the named entry removes only the
     * added one.
     */
    public static void addANDAddToBackStack(FragmentActivity activity, int viewId, Fragment fragment, String tag) {
        try {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(viewId, fragment);
            fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain replace with no animation or back-stack entry. Unlike the sibling helpers, it logs a
     * failure with the container id and the fragment class name instead of printing the stack
     * trace.
     */
    public static void replaceFragment(FragmentActivity activity, int viewId, Fragment fragment) {
        try {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(viewId, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            LogUtils.LOGE("FragmentHelper", "replaceFragment failed for containerId=" + viewId
                    + ", fragment=" + fragment.getClass().getSimpleName(), e);
        }
    }

    /**
     * Slides the new fragment in from the right and registers it under tag so it can later be
     * found with findFragmentByTag; it is not put on the back stack.
     */
    public static void replaceFragmentWithTag(FragmentActivity activity, int viewId, Fragment fragment, String tag) {
        try {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            // The four resources are enter, exit, pop-enter and pop-exit in that order; swapping
            // them reverses the slide direction.
            fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_right, R.anim.slide_out_left1,
                    R.anim.slide_in_left, R.anim.slide_out_right1
            );
            fragmentTransaction.replace(viewId, fragment, tag);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same slide animation as replaceFragmentWithTag but without a tag, so the fragment can only
     * be located by its container id.
     */
    public static void replaceFragmentWithAnim(FragmentActivity activity, int viewId, Fragment fragment) {
        try {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_right, R.anim.slide_out_left1,
                    R.anim.slide_in_left, R.anim.slide_out_right1
            );
            fragmentTransaction.replace(viewId, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload of replaceAndAddToBackStack that takes the four animation resources from the
     * caller; the pop pair plays when the user goes Back past this entry.
     */
    public static void replaceAndAddToBackStack(FragmentActivity activity, int viewId, Fragment fragment, String tag, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        try {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
            fragmentTransaction.replace(viewId, fragment);
            fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces and pushes an unnamed back-stack entry, so the entry can be popped by Back or by
     * count but not by name.
     */
    public static void replaceGcmToBackStack(FragmentActivity activity, int viewId, Fragment fragment, String tag) {
        try {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(viewId, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works on a caller-supplied FragmentManager, such as a fragment's child manager, rather than
     * the activity's. The tag serves as both the fragment tag and the back-stack name, so the same
     * string finds and pops it.
     */
    public static void replaceInFragment(int viewId, FragmentManager fragmentManager, Fragment fragment, String tag) {
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(viewId, fragment, tag);
            fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pops every back-stack entry except the bottom one, leaving the first pushed state in place.
     * The loop bound is read once before popping: with four entries i runs 3, 2, 1, giving three
     * pops and one entry left. With zero or one entry nothing is popped, and a null activity is
     * ignored.
     */
    public static void clearBackStackOnBackPress(FragmentActivity activity) {
        if (activity != null) {
            try {
                for (int i = (activity.getSupportFragmentManager().getBackStackEntryCount() - 1); i >= 1; i--) {
                    // popBackStackImmediate runs the pop synchronously, so each iteration sees the
                    // previous pop finished; it can throw IllegalStateException once the manager
                    // has saved its state.
                    activity.getSupportFragmentManager().popBackStackImmediate();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                LogUtils.LOGD("", "Exception " + e.getMessage());
            }
        }
    }

    /**
     * Empties the back stack completely: with three entries i runs 2, 1, 0, so three pops occur
     * and the container returns to what it held before any entry was pushed.
     */
    public static void popBackStack(FragmentActivity activity) {
        if (activity != null) {
            try {
                for (int i = (activity.getSupportFragmentManager().getBackStackEntryCount() - 1); i >= 0; i--) {
                    activity.getSupportFragmentManager().popBackStackImmediate();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                LogUtils.LOGD("", "Exception " + e.getMessage());
            }
        }
    }

    /**
     * Sets the page-view label on the web fragment to the navigation title, the section title and,
     * when the section has tabs, the first tab title, joined by " - ". For example, navigation
     * "News", section "India" and first tab "Latest" give "News - India - Latest"; without tabs
     * the label is "News - India". data, the indexed section and navigation must be non-null.
     */
    public static void setSectionPageView(List<Section> data, int currentPosition, NewsDetailWebFragment newsDetailWebFragment, Navigation navigation) {
        if (data.get(currentPosition).getTabList() != null && data.get(currentPosition).getTabList().size() > 0) {
            newsDetailWebFragment.setPageView(navigation.title + " - " + data.get(currentPosition).getTitle() + " - " + data.get(currentPosition).getTabList().get(0).getTitle());
        } else {
            newsDetailWebFragment.setPageView(navigation.title + " - " + data.get(currentPosition).getTitle());
        }
    }

    /**
     * Chooses the fragment for section data[currentPosition] by its lower-cased type, and types
     * with no case fall to a web fragment. position selects the navigation entry in ConfigManager
     * and is passed on to each fragment, while sortingType is forwarded to the listing fragments.
     * The section's type must be non-null, since it is lower-cased in the log line and again
     * before the switch.
     */
    public Fragment getFragment(String navTitle, Navigation navigation, List<Section> data, int currentPosition, int position, int sortingType) {
        // Starts from the default web URL and replaces it with the section-specific one only when
        // a configuration has been loaded.
        String webUrl = ConfigManager.getInstance().getDefaultWebUrl();
        String feedUrl = "";
        if (ConfigManager.getInstance().getConfiguration() != null) {
            webUrl = ConfigManager.getInstance().getConfiguration().getWebUrl(data.get(currentPosition), navigation);
        }
        // For video, photo and webstories this flag routes the section to the home-style listing
        // instead of the type's own screen.
        boolean homePage = data.get(currentPosition).isHomePage();
        // May be null; the condition below checks it before reading the force flag.
        Navigation config = ConfigManager.getInstance().getNavigation(position);
        // A card feed is used only for the first section, and only when the user has not switched
        // to the regular home page or this navigation forces the card home page with "1". For
        // example, currentPosition 0 with the switch off yields the navigation's feed URL.
        // currentPosition 2 always yields an empty string, which sends news, video and photo
        // sections to their non-card fragments.
        if (currentPosition == 0
                && (!PreferencesManager.getInstance(NdtvApplication.getApplication()).isSwitchToRegularHomePage()
                    || (config != null && "1".equals(config.getForcecardhp())))) {
            feedUrl=navigation.getFeedUrl();
        } else {
            feedUrl = "";
        }
        LogUtils.LOGD("Section", "section = " + data.get(currentPosition).title + " pos=" + currentPosition + " type=" + data.get(currentPosition).type.toLowerCase() + " home =" + homePage);
        // Matching is case-insensitive through toLowerCase; the case labels are the exact strings
        // the section type must carry, including "notofication".
        switch (data.get(currentPosition).type.toLowerCase()) {
            case "page":
                if (data.get(currentPosition) != null) {
                    /*Check full view flag in the section url  */

                    boolean isFullView = false;
                    // A section URL containing "fullview=1" opens the web page in full view; a
                    // null or empty URL leaves it off.
                    String url = data.get(currentPosition).url;
                    if (!TextUtils.isEmpty(url) && url.contains("fullview=1")) {
                        isFullView = true;
                    }

                    NewsDetailWebFragment newsDetailWebFragment = NewsDetailWebFragment.newInstance(navTitle, data.get(currentPosition).url, currentPosition, data.get(currentPosition).getTitle(), position, false, false, true, false, data.get(currentPosition).getWebUrl(), data.get(currentPosition).shareUrl,isFullView);

                    //Open web view if section contain viewType and equals to "w"
                    if (!TextUtils.isEmpty(data.get(currentPosition).getStateList())) {
                        if (!TextUtils.isEmpty(data.get(currentPosition).getViewType())) {
                            if(data.get(currentPosition).getViewType().equalsIgnoreCase("w")) {
                                    newsDetailWebFragment = NewsDetailWebFragment.newInstance(navTitle, data.get(currentPosition).url, currentPosition, data.get(currentPosition).getTitle(), position, false, false, true, false, data.get(currentPosition).getWebUrl(), data.get(currentPosition).shareUrl,isFullView);
                            }
                        }
                    }

                    // Re-reads the navigation entry by position into the field instead of using
                    // the navigation parameter, so the screen name carries the configured title;
                    // the lookup must not return null here.
                    this.navigation = ConfigManager.getInstance().getNavigation(position);
                    String screenName = this.navigation.title + " - " + data.get(currentPosition).getTitle();
                    // Analytics are sent once here, before either fragment is returned, so
                    // returning the group fragment below does not send a second set of events.
                    GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(NdtvApplication.getApplication(),screenName,"SectionPagerAdapter",data.get(currentPosition).url,data.get(currentPosition).getWebUrl(),false,data.get(currentPosition).getWebUrl());
                    setSectionPageView(data, currentPosition, newsDetailWebFragment, this.navigation);

                    MoEngageHelper.INSTANCE.trackMoEngageSectionEvents(NdtvApplication.getApplication().getApplicationContext(), "news_listing", data.get(currentPosition).type, this.navigation.title, data.get(currentPosition).getTitle(), "");
                    SingularEventHandler.INSTANCE.singularSectionEvent(this.navigation.title, data.get(currentPosition).getTitle(), "");

                    //Open a new web view if section contains an item sub type
                    if (!TextUtils.isEmpty(data.get(currentPosition).getStateList())) {
                        if (!TextUtils.isEmpty(data.get(currentPosition).getItemSubType())) {
                            NewsDetailWebFragment groupFragment = NewsDetailWebFragment.newInstance(navTitle, data.get(currentPosition).url, currentPosition, data.get(currentPosition).getTitle(), position, false, false, true, false, data.get(currentPosition).getWebUrl(), data.get(currentPosition).shareUrl,isFullView);
                            setSectionPageView(data, currentPosition, groupFragment, this.navigation);
                            return groupFragment;
                        }
                    }
                    return newsDetailWebFragment;
                } else {
                    /*Check full view flag in the section url  */

                    boolean isFullView = false;
                    String url = data.get(currentPosition).url;
                    if (!TextUtils.isEmpty(url) && url.contains("fullview=1")) {
                        isFullView = true;
                    }

                    NewsDetailWebFragment newsDetailFragment = NewsDetailWebFragment.newInstance(navTitle, data.get(currentPosition).url, currentPosition, data.get(currentPosition).getTitle(), position, false, false, true, false, data.get(currentPosition).getWebUrl(), data.get(currentPosition).shareUrl,isFullView);
                    this.navigation = ConfigManager.getInstance().getNavigation(position);
                    String screenName = this.navigation.title + " - " + data.get(currentPosition).getTitle();
                    GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(NdtvApplication.getApplication(),screenName,"SectionPagerAdapter",data.get(currentPosition).url,data.get(currentPosition).getWebUrl(),false,data.get(currentPosition).getWebUrl());
                    setSectionPageView(data, currentPosition, newsDetailFragment, this.navigation);

                    MoEngageHelper.INSTANCE.trackMoEngageSectionEvents(NdtvApplication.getApplication().getApplicationContext(), "news_listing", data.get(currentPosition).type, this.navigation.title, data.get(currentPosition).getTitle(), "");
                    SingularEventHandler.INSTANCE.singularSectionEvent(this.navigation.title, data.get(currentPosition).getTitle(), "");
                    return newsDetailFragment;
                }

            case "micro":
                String titleTab;
                // The micro tab title comes from ConfigManager and is passed along with the
                // section's tab list to the special screen.
                titleTab = ConfigManager.getInstance().getMicroTab();
                return SpecialFragment.newInstance(navTitle, data.get(currentPosition).getTabList(), currentPosition, data.get(currentPosition).getTitle(), position, titleTab, webUrl);
            case "matches":
                return MatchListFragment.newInstance(data.get(currentPosition).getTabList(), currentPosition, data.get(currentPosition).getTitle(), position);
            case "notofication":
                return NotificationsHubFragment.newInstance(currentPosition, data.get(currentPosition).getTitle(), position,webUrl);
            case "podcast":
                return PodcastListingFragment.Companion.newInstance(data.get(currentPosition).title,data.get(currentPosition).url,position,currentPosition, webUrl );
            case "verticalnews":
                return NewsListingFragment.newInstance(data.get(currentPosition).url, currentPosition, data.get(currentPosition).getTitle(), data.get(currentPosition).order, position, data.get(currentPosition).type, sortingType, false, "", "", webUrl,homePage,data.get(currentPosition),false);
            case "news":
                // Ad unit and publisher unit come from the custom-ad settings for the
                // story-listing key; when that key is disabled both are empty strings.
                String adUnitId_news = AdUtils.isCustomAdsEnabled("top_dfp_ad_story_listing") ? AdUtils.getCustomAdsUnit("top_dfp_ad_story_listing") : "";
                String pubUnitId_news = AdUtils.isCustomAdsEnabled("top_dfp_ad_story_listing") ? AdUtils.getCustomAdsPubUnit("top_dfp_ad_story_listing") : "";
                // A non-empty feed URL, set only for the first section, switches news to the card
                // listing, which takes the feed instead of the section URL and receives no ad
                // units.
                if (!TextUtils.isEmpty(feedUrl)) {
                    return CardListingFragment.Companion.newInstance(data.get(currentPosition).getTitle(), feedUrl, position, currentPosition, webUrl, sortingType);
                } else {
                    return NewsListingFragment.newInstance(data.get(currentPosition).url, currentPosition, data.get(currentPosition).getTitle(), data.get(currentPosition).order, position, data.get(currentPosition).type, sortingType, false, adUnitId_news, pubUnitId_news, webUrl,homePage,data.get(currentPosition),false);
                }
            case "video":
                String adUnitId_video = AdUtils.isCustomAdsEnabled("top_dfp_ad_video_listing") ? AdUtils.getCustomAdsUnit("top_dfp_ad_video_listing") : "";
                String pubUnitId_video = AdUtils.isCustomAdsEnabled("top_dfp_ad_video_listing") ? AdUtils.getCustomAdsPubUnit("top_dfp_ad_video_listing") : "";
                // Home-page video sections use the card listing when a feed is set, otherwise the
                // news listing with the flag after sortingType set to true and the video ad units;
                // other video sections open the dedicated video listing.
                if (homePage) {
                    if (!TextUtils.isEmpty(feedUrl)) {
                        return CardListingFragment.Companion.newInstance(data.get(currentPosition).getTitle(), feedUrl, position, currentPosition, webUrl, sortingType);
                    } else {
                        return NewsListingFragment.newInstance(data.get(currentPosition).url, currentPosition, data.get(currentPosition).getTitle(), data.get(currentPosition).order, position, data.get(currentPosition).type, sortingType, true, adUnitId_video, pubUnitId_video, webUrl,true,data.get(currentPosition),false);
                    }
                } else {
                    return VideosListingFragment.getInstance(data.get(currentPosition).url, data.get(currentPosition).getTitle(), position, currentPosition, webUrl,false);
                }

            case "audio":
                return LiveRadioFragment.newInstance(data.get(currentPosition), position, webUrl);

            case "tileslanding":
                // Tile and full-slider screens take only position, a fixed 0 and the web URL; they
                // receive no section data.
                return TilesListingFragment.newInstance(position, 0, webUrl);

            case "fullviewslider":
                return FullSliderFragment.newInstance(position, 0, webUrl);

            case "webstories":
                // Web stories carry no ad units. Home-page sections go to the news listing, others
                // to the web-stories screen with the section's own web URL.
                String adUnitId_webstory = "";
                String pubUnitId_webstory = "";
                if (homePage) {
                    return NewsListingFragment.newInstance(data.get(currentPosition).url, currentPosition, data.get(currentPosition).getTitle(), data.get(currentPosition).order, position, data.get(currentPosition).type, sortingType, true, adUnitId_webstory, pubUnitId_webstory, webUrl,homePage,data.get(currentPosition),false);

                } else {
                    return WebStoriesFragment.newInstance(data.get(currentPosition).url, currentPosition, data.get(currentPosition).getTitle(), data.get(currentPosition).order, position, data.get(currentPosition).type, sortingType, false, adUnitId_webstory, data.get(currentPosition).getWebUrl());
                }
            case "shortvideo":
                String adUnitId_videos = "";
                // The screen name uses the navigation parameter's title, not the field, so it does
                // not depend on an earlier page lookup.
                String screenNamedf = navigation.title + " - " + data.get(currentPosition).title;
                return ShortsListingFragment.newInstance(data.get(currentPosition).url, currentPosition, data.get(currentPosition).getTitle(), data.get(currentPosition).order, position, data.get(currentPosition).type, sortingType, false, adUnitId_videos, webUrl,screenNamedf);

            case "photo":
                String adUnitId_photo = AdUtils.isCustomAdsEnabled("top_dfp_ad_photo_listing") ? AdUtils.getCustomAdsUnit("top_dfp_ad_photo_listing") : "";
                String pubUnitId_photo = AdUtils.isCustomAdsEnabled("top_dfp_ad_photo_listing") ? AdUtils.getCustomAdsPubUnit("top_dfp_ad_photo_listing") : "";

                // Photo follows the same rule as video: home-page sections use the card feed when
                // set, else the news listing with the photo ad units, and other sections open the
                // photo listing, which gets no ad units.
                if (homePage) {

                    if (!TextUtils.isEmpty(feedUrl)) {
                        return CardListingFragment.Companion.newInstance(data.get(currentPosition).getTitle(), feedUrl, position, currentPosition, webUrl, sortingType);
                    } else {
                        return NewsListingFragment.newInstance(data.get(currentPosition).url, currentPosition, data.get(currentPosition).getTitle(), data.get(currentPosition).order, position, data.get(currentPosition).type, sortingType, true, adUnitId_photo, pubUnitId_photo, webUrl,true,data.get(currentPosition),false);
                    }
                } else {
                    return PhotoListingFragment.Companion.newInstance(data.get(currentPosition).url, currentPosition, data.get(currentPosition).getTitle(), position, false, webUrl);
                }

            case "external":
               // External sections pass both the section URL and its app link, along with the
               // navigation parameter's title and the section's title and type.
               return  DeeplinkExternalTypeFragment.Companion.newInstance(data.get(currentPosition).url,data.get(currentPosition).appLink,position,navigation.title,data.get(currentPosition).title,data.get(currentPosition).type);

            case "games":
                // Games reuse the news listing with no ad units and the flag after sortingType set
                // to true.
                return NewsListingFragment.newInstance(data.get(currentPosition).url, currentPosition, data.get(currentPosition).getTitle(), data.get(currentPosition).order, position, data.get(currentPosition).type, sortingType, true, "", "", webUrl,homePage,data.get(currentPosition),false);
            default:
                // Any other type shows the section URL as a web page. It uses the resolved webUrl
                // rather than the section's own web URL, keeps full view off and sends no
                // analytics events.
                NewsDetailWebFragment newsDetailWebFragment = NewsDetailWebFragment.newInstance(navTitle, data.get(currentPosition).url, currentPosition, data.get(currentPosition).getTitle(), position, false, false, true, false, webUrl, data.get(currentPosition).shareUrl,false);
                this.navigation = ConfigManager.getInstance().getNavigation(position);
                setSectionPageView(data, currentPosition, newsDetailWebFragment, this.navigation);
                return newsDetailWebFragment;
        }
    }
}
