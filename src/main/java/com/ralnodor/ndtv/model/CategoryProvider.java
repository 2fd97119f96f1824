/*
 * Parses a configuration feed of item elements into a map from each item's title text to its link
 * text. It also picks out the "Live TV" and "Radio" items for their on/off status and the TV
 * disclaimer message. In full mode it hands the nested video and audio lists to LiveTV and
 * LiveRadio. setIsLiveOnly must be called before initialize: in live-only mode, links and nested
 * lists are skipped and only the statuses and the disclaimer are read. Callers read the results
 * afterwards through the getters.
 */
package com.ralnodor.ndtv.model;

import com.ralnodor.ndtv.utils.Utility;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CategoryProvider extends BaseDataModel {

    private static final String TITLE_TAG = "title";
    private static final String LINK_TAG = "link";
    private static final String STATUS_TAG = "status";
    public static final String VIDEO_TAG = "video";
    public static final String AUDIO_TAG = "audio";
    public static final String RADIO_TAG = "Radio";
    private static final String ITEM_TAG = "item";
    private static final String MESSAGE_TAG = "message";

    public static final String NEWS = "GetNewsCategories";
    public static final String VIDEO = "GetVideoCategories";
    public static final String MARKETS = "StocksURL";
    public static final String MARKET_INDICES = "StockURL";
    public static final String PHOTO = "GetPhotoCategories";
    public static final String CRICKET_MATCHES = "GetCricketMatches";
    public static final String LIVE_TV = "Live TV";
    public static final String ABOUT = "AboutUsPageLink";
    public static final String WEATHER = "GetWeatherInformation";
    public static final String CRICKET_TAB = "CricketTabUR";
    public static final String T_AND_C_LINK = "TermsAndConditionsLink";
    public static final String COMMENTS = "GetComments";
    public static final String POST_COMMENTS = "PostComments";
    public static final String DEFAULT_POST_URL_TEXT = "DefaultPostURLText";
    public static final String PHOTO_DETAILS = "GetAlbumDetails";
    public static final String TOP_COMMENTS = "GetMostCommentedURL";
    public static final String POPULAR = "GetMostReadURL";
    public static final String ABOUT_PAGE_LINK = "AboutUsPageLink";
    public static final String CURRENT_APP_VERSION = "CurrentAppVersion";
    public static final String SOCIAL_ANCHORS = "GetAllAnchors";
    public static final String SOCIAL_SHOWS = "GetAllShows";
    public static final String INTERSTITIAL_COUNT = "AdsInterstitialCount";
    public static final String SOCIAL_USER_REGISTER_ID = "LoginPostURL";
    public static final String ROBOSOFT_MOBILE_LINK = "RobosoftMobileLink";
    public static final String STATUS_COMMENTS = "GetStatusComments";
    public static final String STATUS_POST_COMMENTS="SocialPostComments";
    public static final String STATUS_MESSAGES="GetStatusMessages";

    public static final String LIVE_TV_NDTV_24X7_KEY = "ndtv24x7";
    public static final String LIVE_TV_NDTV_GOOD_TIMES_KEY = "ndtvgoodtimes";
    public static final String LIVE_TV_NDTV_INDIA_KEY = "ndtvindia";
    public static final String LIVE_TV_NDTV_PROFIT_KEY = "ndtvprofit";
    
    /**
     * Keyed by item title. A later link under the same title replaces the earlier one, and only a
     * full-mode parse fills this map.
     */
    private HashMap<String, String> mUrls = new HashMap<String, String>();
    /**
     * Filled by handing the shared parser over when a video (or audio) start tag appears inside
     * the Live TV (or Radio) item. Stays empty after a live-only parse.
     */
    private LiveTV mLiveTV = new LiveTV();
    private LiveRadio mLiveRadio = new LiveRadio();
    /**
     * Raw status text of the live TV item. Stays null until a status element inside that item is
     * read, and getLiveTVStatus compares it with "1".
     */
    private String liveTVStatus;
    private String liveRadioStatus;
    /**
     * True only between the title text "Live TV" and the end of that item. Routes status, message
     * and nested video parsing to the live TV fields.
     */
    private boolean isLiveTV = false;
    private boolean isLiveOnly = false;
    /**
     * Same as isLiveTV, for the item titled "Radio", routing status and nested audio parsing.
     */
    private boolean isLiveRadio = false;
    private String mLiveTVDisclaimer;


    @Override
    public void initialize(XmlPullParser xpp) throws XmlPullParserException, IOException {

        // Name of the element whose text is being read. Reset at every end tag, so whitespace
        // after a closing tag is not taken as that element's text.
        String currChild = null;
        String title = null;
        // Set at an item start tag, so title text counts only when it is read inside an item. A
        // title outside any item is ignored.
        boolean titleValid = false;
        int event = xpp.getEventType();
        if (!isLiveOnly) {
            while (event != XmlPullParser.END_DOCUMENT) {
                final String name = xpp.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        currChild = name;
                        if (ITEM_TAG.equals(currChild)) {
                            titleValid = true;
                        }

                        // Passes the same parser to the nested model. When that model returns,
                        // this loop continues from the event it stopped on. LiveRadio stops on the
                        // closing audios tag, which the next() at the bottom then moves past.
                        if (VIDEO_TAG.equals(currChild) && isLiveTV) {
                            mLiveTV.initialize(xpp);
                        } else if (AUDIO_TAG.equals(currChild) && isLiveRadio) {
                            mLiveRadio.initialize(xpp);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        currChild = null;
                        // Ending an item clears its live flag and its title, so a later link or
                        // status is not attributed to this item.
                        if (ITEM_TAG.equals(name)) {
                            if (LIVE_TV.equals(title)) {
                                isLiveTV = false;
                            } else if (RADIO_TAG.equals(title)) {
                                isLiveRadio = false;
                            }
                            title = null;
                            titleValid = false;
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Example: <item><title>GetNewsCategories</title><link>u</link></item>
                        // sets title here, then the link branch stores u, so
                        // getUrl("GetNewsCategories") returns "u".
                        if (TITLE_TAG.equals(currChild) && titleValid) {
                            title = xpp.getText();
                            if (LIVE_TV.equals(title)) {
                                isLiveTV = true;
                            }
                            else if (RADIO_TAG.equals(title)) {
                                isLiveRadio = true;
                            }
                        } else if (LINK_TAG.equals(currChild) && title != null) {
                            mUrls.put(title, xpp.getText());
                        } else if (STATUS_TAG.equals(currChild)) {
                            // "1" means on
                            if (isLiveTV) {
                                // A status belongs to whichever live item is open. A status
                                // outside both live items is ignored.
                                liveTVStatus = xpp.getText();
                                Utility.Log.d("xpp", "liveTVStatus:" + liveTVStatus);
                            } else if (isLiveRadio) {
                                liveRadioStatus = xpp.getText();
                            }
                        } else if (MESSAGE_TAG.equals(currChild) && isLiveTV) {
                            // If the live TV item has several message elements, the last one wins.
                            mLiveTVDisclaimer = xpp.getText();
                        }
                        break;
                }
                event = xpp.next();
            }
        } else {
            // parse only the live status and disclaimer
            while (event != XmlPullParser.END_DOCUMENT) {
                // Same state machine as the full-mode loop, minus link storage and nested
                // video/audio parsing. After a live-only parse, getUrl returns "" and the LiveTV
                // and LiveRadio models stay empty.
                final String name = xpp.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        currChild = name;
                        if (ITEM_TAG.equals(currChild)) {
                            titleValid = true;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        currChild = null;
                        if (ITEM_TAG.equals(name)) {
                            if (LIVE_TV.equals(title)) {
                                isLiveTV = false;
                            } else if (RADIO_TAG.equals(title)) {
                                isLiveRadio = false;
                            }

                            title = null;
                            titleValid = false;
                        }
                        break;
                    case XmlPullParser.TEXT:
                        if (TITLE_TAG.equals(currChild) && titleValid) {
                            title = xpp.getText();
                            if (LIVE_TV.equals(title)) {
                                isLiveTV = true;
                            }
                            else if (RADIO_TAG.equals(title)) {
                                isLiveRadio = true;
                            }
                        } else if (STATUS_TAG.equals(currChild)) {
                            // "1" means on
                            if (isLiveTV) {
                                liveTVStatus = xpp.getText();
                            } else if (isLiveRadio) {
                                liveRadioStatus = xpp.getText();
                            }
                        } else if (MESSAGE_TAG.equals(currChild) && isLiveTV) {
                            mLiveTVDisclaimer = xpp.getText();
                        }
                        break;
                }
                event = xpp.next();
            }
        }
    }

    /**
     * Returns an empty string instead of null for unknown titles; for example, getUrl("x") with no
     * item titled x gives "".
     */
    public String getUrl(String category) {
        String url = mUrls.get(category);
        return url == null ? "" : url;
    }

    /**
     * A HashMap key view is backed by the map, so it reflects later parses, and removing a key
     * from it removes that URL.
     */
    public Set<String> getCategories() {
        return mUrls.keySet();
    }

    /**
     * True only when the status text is exactly "1"; null, "0" or "1 " give false.
     */
    public boolean getLiveTVStatus() {
        return liveTVStatus != null ? liveTVStatus.equals("1") : false;
    }
    
    public LiveTV getLiveTV() {
        return mLiveTV;
    }

    public LiveRadio getLiveRadio() {
        return mLiveRadio;
    }
    
    /**
     * Null when the live TV item had no message element, or nothing has been parsed yet.
     */
    public String getLiveTVDisclaimer() {
        return mLiveTVDisclaimer;
    }

    /**
     * Same rule as getLiveTVStatus, applied to the radio item's status text.
     */
    public boolean getLiveRadioStatus() {
        return liveRadioStatus != null ? liveRadioStatus.equals("1") : false;
    }

    // when set, only the live status is parsed
    public void setIsLiveOnly(boolean isLiveOnly) {
        this.isLiveOnly = isLiveOnly;
    }
}
