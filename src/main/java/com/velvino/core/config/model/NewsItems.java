/*
 * NewsItems is one feed entry (story, video, podcast, widget or tab), built either by Gson from
 * JSON or by Android's Parcel mechanism. Gson fills the public fields by name or by the
 * @SerializedName key, including keys such as "media:mp4" that are not valid Java identifiers. For
 * the Parcel path, writeToParcel writes a fixed subset of fields in a fixed order, and the Parcel
 * constructor reads them back in that same order through CREATOR. Transient fields and the other
 * fields missing from writeToParcel come back at their constructor defaults. The getters mostly
 * pick the first non-empty value from a chain of fallback fields, and equals compares a fixed list
 * of string fields.
 */
package com.velvino.core.config.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.velvino.core.utils.TimeUtils;
import com.cyratra.android.TBLClassicPage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NewsItems implements Parcelable {

    /**
     * Links the Parcelable contract to this class: createFromParcel hands the Parcel to the Parcel
     * constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<NewsItems> CREATOR = new Creator<NewsItems>() {
        @Override
        public NewsItems createFromParcel(Parcel in) {
            return new NewsItems(in);
        }

        @Override
        public NewsItems[] newArray(int size) {
            return new NewsItems[size];
        }
    };
    public String short_title;
    public String video_id;
    /**
     * Defaults to "" only for objects from the no-arg constructor or from Gson when the JSON has
     * no "title" key. The Parcel constructor overwrites it with whatever was written, which may be
     * null.
     */
    public String title = "";
    public String id;
    public String link;
    public String updatedAt;
    public String pubDate;
    public String thumb_image;
    public String show;
    public String readin;
    @SerializedName("churl")
    public String churl;
    public String description;
    public String by_line;
    public String category;
    public String rss;

    public String story_image;

    public String videourl;

    public String image;

    public String source;

    public String device;

    public String fullimage;

    public String image_thumbnail_app;

    public String identifier;

    public String morelink;

    public String keywords;

    @SerializedName("header_LM")
    public String headerLM;

    @SerializedName("header_DM")
    public String headerDM;

    public String contentType;

    public String applink;

    public String asset_key;

    public String type;

    public String feed_type;

    public String hindi_name;

    @SerializedName("category_name")
    public String categoryName;

    @SerializedName("by_line_html")
    public String byLineHtml;

    public String icon;

    public String place;

    /**
     * Child items, for example the tabs of a tab widget. Parcelled with writeList and read back
     * with the NewsItems class loader, so each element is rebuilt through CREATOR; a null list
     * written to the parcel comes back as null, not as the empty default.
     */
    public List<NewsItems> multitabs = new ArrayList<>();

    @SerializedName("enable_comments")
    public String enableComments;
    public String title_en;

    public String url;

    /**
     * Parcelled as a plain list; like multitabs, a null list written to the parcel reads back as
     * null.
     */
    public List<String> other_settings_node = new ArrayList<>();

    public String port_image;

    /**
     * Nested Parcelable, written with writeParcelable and read with Node's class loader; null is
     * carried through as null.
     */
    public Node nodes;

    @SerializedName(value = "widget_type")
    public String widgetType;

    @SerializedName("itype")
    public String iType;

    /**
     * Unlike itemViewType, this is an int and is parcelled with writeInt/readInt, so it survives a
     * parcel round trip.
     */
    public int itemType;

    @SerializedName("templatetype")
    public String templateType;

    public String template;

    /**
     * Filled by Gson from either "app_itemtype" or its alternate key "new_itemtype", so feeds
     * using either name land in this one field; it is also one of the fields equals compares.
     */
    @SerializedName(value = "app_itemtype", alternate = "new_itemtype")
    public String itemViewType;

    @SerializedName("title_pos")
    public String title_position;

    /**
     * The l1 to l5 nested lists are neither parcelled nor compared in equals, so a parcelled copy
     * has them all null.
     */
    @SerializedName("l1")
    public List<NewsItems> l1;

    @SerializedName("l2")
    public List<NewsItems> l2;

    @SerializedName("l3")
    public List<NewsItems> l3;

    @SerializedName("l4")
    public List<NewsItems> l4;

    @SerializedName("l5")
    public List<NewsItems> l5;

    public String count;

    public String subcategory;

    public String slug;

    public int showexcerpt;

    @SerializedName("status_code")
    public String statusCode;

    @SerializedName("ishome")
    public String isHome;

    @SerializedName("below_text")
    public String dtypeBelowText;

    /**
     * Read from JSON only; this field is not written to the parcel.
     */
    @SerializedName("media:source_id")
    public String mediaSourceId;

    @SerializedName("media:ads")
    public String media_ads;

    @SerializedName("data_list")
    public String dataList;

    public String designation;

    public String full_title;

    /**
     * Parcelled with writeParcelable, so null stays null after a round trip.
     */
    @SerializedName("author_detail")
    public AuthorDetails authorDetails;

    @SerializedName("full_link")
    public String fullLink;

    @SerializedName("thumbnail")
    public String thumbnail;

    @SerializedName("widgetlogo_lm")
    public String widgetlogoLM;

    @SerializedName("widgetlogo_dm")
    public String widgetlogoDM;

    @SerializedName("widgetheight")
    public String widgetheight;

    public boolean isRecommendedWidget;

    @SerializedName("gradientlm")
    public String gradientlm;

    @SerializedName("gradientdm")
    public String gradientdm;

    @SerializedName("detailexcerpt")
    public String detailExcerpt;

    @SerializedName("story_widget_icon_lm")
    public String storyWidgetIconLM;

    @SerializedName("story_widget_icon_dm")
    public String storyWidgetIconDM;

    @SerializedName("story_header_color_lm")
    public String storyHeaderColorLM;

    @SerializedName("story_header_color_dm")
    public String storyHeaderColorDM;

    @SerializedName("story_bg_color_lm")
    public String storyBgColorLM;

    @SerializedName("story_bg_color_dm")
    public String storyBgColorDM;

    @SerializedName("story_gradient_lm")
    public String storyGradientLM;

    @SerializedName("story_gradient_dm")
    public String storyGradientDM;

    @SerializedName("colnames")
    public String colnames;

    @SerializedName("datakeys")
    public String datakeys;

    /**
     * Written with writeMap and read back with readHashMap; a null map written to the parcel reads
     * back as null.
     */
    @SerializedName("faq_data")
    public HashMap<String,String> faqData;

    @SerializedName("faq_check_box")
    public int faqStatus;

    @SerializedName("categories")
    public String categories;

    /**
     * Three string fields declared on one line; each is parcelled separately, in this same order,
     * just before faqStatus.
     */
    public String horizvideo, vertivideo, veriheigh;

    /**
     * Not transient and not parcelled, so Gson can set it but a parcelled copy always starts with
     * false.
     */
    public boolean eventSent;

    /**
     * This field and the ones through selected are not parcelled, so they reset to 0, false or
     * null on the copy. The CW values are reached through getVideoId, getSeekPosition and
     * getTotalVideoTime, not through video_id.
     */
    public String videoIdCW;
    public long seekPositionCW;
    public long totalVideoTimeCW;
    public boolean isFromNewHomePage;
    public int viewPosition;
    public boolean isClearVisible;
    public boolean selected;

    public String collage_image;

    @SerializedName("media:duration")
    public String media_duration;

    @SerializedName("media:show")
    public String mediaShow;

    @SerializedName("media:mp4")
    public String autoplay_media;

    @SerializedName("media:keywords")
    public String media_keyword;

    /**
     * Starts as "" rather than null, so for a Gson-built item without "media:category" the getter
     * getMediaCategory falls back to category.
     */
    @SerializedName("media:category")
    public String media_category = "";

    @SerializedName("media:fullimage")
    public String media_fullImage;

    @SerializedName("media:thumbnail")
    public String media_thumbnail;

    @SerializedName("media:template")
    public String media_template;


    @SerializedName("media:by_line")
    public String media_by_line;

    @SerializedName("media:filepath")
    public String mediaFilePath;

    /**
     * Source of the podcast URL chain in getPodcastUrl; parcelled with writeParcelable, so null
     * stays null.
     */
    @SerializedName("media:allfileformats")
    public AllFilesFormats allFileFormats;

    /**
     * Only the value 1 turns tracking on; see isTrackEnabled.
     */
    @SerializedName("track")
    public int track;

    @SerializedName("firstpubDate")
    public String firstPubDate;

    @SerializedName("slides")
    public String slides;

    @SerializedName("view_type")
    public String viewTypeNW;

    @SerializedName("inlinelink")
    public String inlineLink;

    @SerializedName("hideforpremium")
    public String hideForPremium;

    @SerializedName("hideheroimage")
    public String hideHeroImage;

    @SerializedName("clickdetail")
    public String clickDetail;

    @SerializedName("btntitle")
    public String btnTitle;

    @SerializedName("media:verticalimage")
    public String mediaVerticalImage;

    public String colorlm, colordm, fontcolorlm, fontcolordm;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("slugtext")
    public String slugtext;

    /**
     * Gson hands this field to ReviewsAdapter rather than mapping it by reflection; on the Parcel
     * path it travels as a Parcelable.
     */
    @JsonAdapter(ReviewsAdapter.class)
    @SerializedName("reviews")
    public Reviews reviews;

    @SerializedName("domain")
    public String domain;

    @SerializedName("default_filter")
    public String defaultFilter;

    @SerializedName("lm_card_bg")
    public String cardBgLm;

    @SerializedName("dm_card_bg")
    public String cardBgDm;

    public String sectionlink;

    public String moretext;

    @SerializedName("display_ads")
    public String displayAds;

    @SerializedName("enable_share")
    public String enableShare;

    public String kill_on;

    @SerializedName("ShareUrl")
    public String shareUrl;

    /**
     * JSON key is "btShowLogo" (no "n"); parcelled as a single byte, 1 or 0.
     */
    @SerializedName("btShowLogo")
    public boolean btnShowLogo;

    /**
     * Private, unlike almost every other field, so callers use isNotified/setNotified; parcelled
     * as a byte.
     */
    private boolean isNotified;

    @SerializedName("hint")
    public String hint;

    @SerializedName("media:preview")
    public String mediaPreview;

    @SerializedName("subtext")
    public String subtext;

    @SerializedName("word")
    public String word;

    /**
     * Transient fields are skipped by Gson and are also absent from writeToParcel, so they hold
     * runtime ad state only. Three of them (apsSlotID, dfpListAdUrl, pubMaticListAdUrl) still take
     * part in equals.
     */
    public transient String apsSlotID;
    public transient String dfpListAdUrl;
    public transient String pubMaticListAdUrl;
    /**
     * Live ad view and native ad objects attached to the item at runtime; a parcelled copy always
     * has them null.
     */
    public transient AdManagerAdView publisherAdView;
    public transient NativeAd appInstallAd;
    public transient NativeAd nativeContentAd;
    public transient String bottomTaboolaWidgetType;

    public boolean isAudioCompleted;

    //Taboola Variable

    public int taboolaAdPosition;
    /**
     * Transient page object for the ad widget; never parcelled or serialised.
     */
    public transient TBLClassicPage tblClassicPage;
    /**
     * Set to 0 in both constructors; it is not parcelled, so a copy always restarts at 0.
     */
    public int videoRepeatCount;

    public String language;

    @SerializedName("difficulty")
    public int difficulty;

    /**
     * Both constructors start this as an empty list. The Parcel constructor then replaces it with
     * createStringArrayList, which yields null when a null list was written.
     */
    public List<String> channels;

    public long continueWatchingExpiryTime;

    @SerializedName("is_hinglish")
    public int is_hinglish;

    public String ignore;

    /**
     * Reads fields strictly by position, matching writeToParcel call for call; a Parcel holds no
     * field names. Adding, removing or reordering one read without the same change in
     * writeToParcel shifts every later value. For example, dropping the deeplink read would put
     * the serialised sublist bytes into the next read.
     */
    public NewsItems(Parcel in) {
        // Runs after field initializers, so multitabs, sublist and the other list defaults exist
        // before the reads below replace them.
        videoRepeatCount = 0;
        channels = new ArrayList<>();
        id = in.readString();
        link = in.readString();
        updatedAt = in.readString();
        pubDate = in.readString();
        thumb_image = in.readString();
        type = in.readString();
        identifier = in.readString();
        applink = in.readString();
        by_line = in.readString();
        category = in.readString();
        description = in.readString();
        story_image = in.readString();
        device = in.readString();
        morelink = in.readString();
        deeplink = in.readString();
        // Reads back the sublist written by writeList; each element is recreated through
        // NewsItems.CREATOR via the given class loader.
        sublist = in.readArrayList(NewsItems.class.getClassLoader());
        other_settings_node = in.readArrayList(String.class.getClassLoader());
        keywords = in.readString();
        highlights = in.readString();
        short_title = in.readString();
        video_id = in.readString();
        template = in.readString();
        designation = in.readString();
        itemType = in.readInt();
        full_title = in.readString();
        image_caption = in.readString();
        excerpt = in.readString();
        custom_label = in.readString();
        place = in.readString();
        displayAds = in.readString();
        enableComments = in.readString();
        enableShare = in.readString();
        branding = in.readString();
        session = in.readString();
        contentType = in.readString();
        viewPosition = in.readInt();
        collage_image = in.readString();
        big_image = in.readString();
        // Must be read with the same kind of call used to write it
        // (writeParcelable/readParcelable) or the positions after it go wrong.
        nodes = in.readParcelable(Node.class.getClassLoader());
        height = in.readString();
        media_thumbnail = in.readString();
        media_duration = in.readString();
        mediaShow = in.readString();
        media_fullImage = in.readString();
        media_keyword = in.readString();
        media_category = in.readString();
        media_template = in.readString();
        media_by_line = in.readString();
        count = in.readString();
        displaytags = in.readString();
        fullimage = in.readString();
        rss = in.readString();
        slug = in.readString();
        subcategory = in.readString();
        title_en = in.readString();
        url = in.readString();
        title = in.readString();
        videourl = in.readString();
        media_ads = in.readString();
        itemViewType = in.readString();
        dtypeBelowText = in.readString();
        statusCode = in.readString();
        dataList = in.readString();
        widgetType = in.readString();
        port_image = in.readString();
        autoplay_media = in.readString();
        sectionlink = in.readString();
        moretext = in.readString();
        title_position = in.readString();
        readin = in.readString();
        churl = in.readString();
        image = in.readString();
        name = in.readString();
        show = in.readString();
        icon = in.readString();
        asset_key = in.readString();
        feed_type = in.readString();
        hindi_name = in.readString();
        // Booleans are stored as one byte; any non-zero byte reads as true, matching the 1/0
        // written by writeToParcel.
        isNotified = in.readByte() != 0;
        viewTypeNW = in.readString();
        mediaFilePath = in.readString();
        showexcerpt = in.readInt();
        slides = in.readString();
        inlineLink = in.readString();
        hideForPremium = in.readString();
        categoryName = in.readString();
        hideHeroImage = in.readString();
        isAudioCompleted = in.readByte() != 0;
        byLineHtml = in.readString();
        vertical = in.readInt();
        imageCredit = in.readString();
        track = in.readInt();
        firstPubDate = in.readString();
        clickDetail = in.readString();
        // multitabs and relatedWidget are read back to back, matching the two writeList calls at
        // the same point in writeToParcel.
        multitabs = in.readArrayList(NewsItems.class.getClassLoader());
        relatedWidget = in.readArrayList(NewsItems.class.getClassLoader());
        allFileFormats = in.readParcelable(AllFilesFormats.class.getClassLoader());
        isHome = in.readString();
        iType = in.readString();
        btnTitle = in.readString();
        mediaVerticalImage = in.readString();
        colorlm = in.readString();
        colordm = in.readString();
        fontcolorlm = in.readString();
        fontcolordm = in.readString();
        isClearVisible = in.readByte() != 0;
        authorDetails = in.readParcelable(AuthorDetails.class.getClassLoader());
        fullLink = in.readString();
        thumbnail = in.readString();
        widgetlogoLM = in.readString();
        widgetlogoDM = in.readString();
        widgetheight = in.readString();
        source = in.readString();
        isRecommendedWidget = in.readByte() != 0;
        gradientlm = in.readString();
        gradientdm = in.readString();
        headerLM = in.readString();
        headerDM = in.readString();
        detailExcerpt = in.readString();
        storyWidgetIconLM = in.readString();
        storyWidgetIconDM = in.readString();
        storyHeaderColorLM = in.readString();
        storyHeaderColorDM = in.readString();
        storyBgColorLM = in.readString();
        storyBgColorDM = in.readString();
        storyGradientLM = in.readString();
        storyGradientDM = in.readString();
        colnames = in.readString();
        datakeys = in.readString();
        horizvideo = in.readString();
        vertivideo = in.readString();
        veriheigh = in.readString();
        faqStatus = in.readInt();
        // If readHashMap throws, the exception is dropped, faqData keeps its default null, and
        // reading continues with sponsorLink.
        try {
            faqData = in.readHashMap(String.class.getClassLoader());
        } catch (Exception e) {
            //ignore
        }
        sponsorLink = in.readString();
        sponsorIcon = in.readString();
        templateType = in.readString();
        subtitle = in.readString();
        mediaPreview = in.readString();
        subtext = in.readString();
        word = in.readString();
        hint = in.readString();
        defaultFilter = in.readString();
        categories = in.readString();
        reviews = in.readParcelable(Reviews.class.getClassLoader());
        domain = in.readString();
        cardBgLm = in.readString();
        cardBgDm = in.readString();
        shareUrl = in.readString();
        btnShowLogo = (in.readByte() != 0);
        // Pairs with writeStringList(channels); overwrites the empty list set at the start of this
        // constructor.
        channels = in.createStringArrayList();
        start_date = in.readString();
        end_date = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        kill_on = in.readString();
        venue = in.readString();
        episodes = in.readString();
        slugtext = in.readString();
    }

    /**
     * Used by direct construction and by Gson; every field initializer applies here, so title,
     * big_image and media_category start as "" and the list fields start empty.
     */
    public NewsItems() {
        videoRepeatCount = 0;
        channels = new ArrayList<>();
    }

    /**
     * Never returns null: a null or empty dfpListAdUrl yields "".
     */
    public String getDfpListAdUrl() {
        if (!TextUtils.isEmpty(dfpListAdUrl))
            return dfpListAdUrl;
        else
            return "";
    }

    /**
     * Same contract as getDfpListAdUrl: null or empty becomes "".
     */
    public String getPubMaticListAdUrl() {
        if (!TextUtils.isEmpty(pubMaticListAdUrl))
            return pubMaticListAdUrl;
        else
            return "";
    }

    /**
     * Picks the first non-empty URL in the order ios, http, mp3 from allFileFormats, then falls
     * back to mediaFilePath. Example: ios "" and http "a.m3u8" gives "a.m3u8". With no
     * allFileFormats at all, mediaFilePath is returned as is, which may be null.
     */
    public String getPodcastUrl() {

        String podcastUrl;

        if (allFileFormats != null) {
            if (!TextUtils.isEmpty(allFileFormats.getIos())) {
                podcastUrl = allFileFormats.getIos();
            } else if (!TextUtils.isEmpty(allFileFormats.getHttp())) {
                podcastUrl = allFileFormats.getHttp();
            } else if (!TextUtils.isEmpty(allFileFormats.getMp3())) {
                podcastUrl = allFileFormats.getMp3();
            } else {
                podcastUrl = mediaFilePath;
            }
        } else {
            podcastUrl = mediaFilePath;
        }

        return podcastUrl;
    }

    /**
     * Only exactly 1 counts as enabled; 0, 2 or -1 all give false.
     */
    public boolean isTrackEnabled() {
        if (track == 1) {
            return true;
        }
        return false;
    }

    /**
     * True for any non-empty URL that has no ".mp3" anywhere in it. "a.m3u8" gives true, while
     * "a.mp3?x=1" gives false, and a null or empty URL also gives false. It takes a URL such as
     * the one from getPodcastUrl rather than reading a field.
     */
    public boolean isVideoPodcast(String podcastUrl) {
        return !TextUtils.isEmpty(podcastUrl) && !podcastUrl.contains(".mp3");
    }

    public String getMediaKeyword() {
        return media_keyword;
    }

    /**
     * Falls back to category when media_category is null or empty; the result may still be null if
     * category is unset.
     */
    public String getMediaCategory() {
        if (TextUtils.isEmpty(media_category))
            return category;
        return media_category;
    }

    public String getMediaPreview() {
        return mediaPreview;
    }

    public String getMediaShow() {
        return mediaShow;
    }

    /**
     * Never returns null: uses title, else full_title, else "". A title of "" counts as missing,
     * so an item with title "" and full_title "Budget" returns "Budget".
     */
    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            if (!TextUtils.isEmpty(full_title)) {
                return full_title;
            } else {
                return "";
            }
        } else {
            return title;
        }
    }

    /**
     * Returns null when pubDate is null or empty; otherwise the parsing, and what happens on a
     * malformed date, are left to TimeUtils.getSearchNewsDate.
     */
    public Date getPubDatePublishDate() {
        if (!TextUtils.isEmpty(pubDate)) {
            return TimeUtils.getSearchNewsDate(pubDate);
        }

        return null;
    }

    /**
     * vertical is an int, so it defaults to 0 when absent from the JSON; it is parcelled with
     * writeInt.
     */
    public int getVertical() {
        return vertical;
    }

    public boolean getIsAudioCompleted() {
        return isAudioCompleted;
    }

    public void setIsAudioCompleted(boolean isAudioCompleted) {
        this.isAudioCompleted = isAudioCompleted;
    }

    /**
     * Prefers byLineHtml and falls back to the plain by_line; may return null when both are unset.
     */
    public String getByLineHtml() {
        if (TextUtils.isEmpty(byLineHtml))
            return by_line;
        else
            return byLineHtml;
    }

    /**
     * Only the string "1" enables this; "true", "0", null or "" all give false. The emptiness
     * check keeps equalsIgnoreCase from being called on null.
     */
    public boolean isInlineLinkEnabled() {
        return (!TextUtils.isEmpty(inlineLink) && inlineLink.equalsIgnoreCase("1"));
    }

    /**
     * Same "1"-only rule as isInlineLinkEnabled, applied to hideForPremium.
     */
    public boolean isHideForPremiumEnabled() {
        return (!TextUtils.isEmpty(hideForPremium) && hideForPremium.equalsIgnoreCase("1"));
    }

    /**
     * Same "1"-only rule, applied to hideHeroImage; getHideHeroImage below returns the raw string
     * instead.
     */
    public boolean isHideHeroImage() {
        return (!TextUtils.isEmpty(hideHeroImage) && hideHeroImage.equalsIgnoreCase("1"));
    }

    public String getHideHeroImage() {
        return hideHeroImage;
    }

    public void setHideHeroImage(String hideHeroImage) {
        this.hideHeroImage = hideHeroImage;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    /**
     * Fallback chain media_fullImage, then media_thumbnail, then thumb_image; the last is returned
     * even if it is null.
     */
    public String getMediaThumbnail() {
        if (!TextUtils.isEmpty(media_fullImage)) {
            return media_fullImage;
        } else if (!TextUtils.isEmpty(media_thumbnail)) {
            return media_thumbnail;
        }
        return thumb_image;
    }

    /**
     * Fallback chain big_image, story_image, fullimage, thumb_image. big_image starts as "" on
     * Gson or no-arg objects, so it is skipped unless the feed filled it.
     */
    public String getImageUrl() {
        if (!TextUtils.isEmpty(big_image))
            return big_image;
        else if (!TextUtils.isEmpty(story_image))
            return story_image;
        else if (!TextUtils.isEmpty(fullimage))
            return fullimage;
        else
            return thumb_image;
    }

    /**
     * A longer chain than getImageUrl. videourl is taken only when it contains ".gif", so a
     * "clip.mp4" videourl is passed over while "clip.gif" wins over collage_image, story_image and
     * the media images. thumb_image is the final fallback and may be null.
     */
    public String getStoryImage(){
        if(!TextUtils.isEmpty(big_image))
            return big_image;
        else if (!TextUtils.isEmpty(videourl) && videourl.contains(".gif"))
            return videourl;
        else if(!TextUtils.isEmpty(collage_image))
            return collage_image;
        else if (!TextUtils.isEmpty(story_image))
            return story_image;
        else if(!TextUtils.isEmpty(media_fullImage))
            return media_fullImage;
        else if(!TextUtils.isEmpty(media_thumbnail))
            return media_thumbnail;
        else if(!TextUtils.isEmpty(fullimage))
            return fullimage;
        else
            return thumb_image;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Runtime flag backed by the private isNotified field; it is parcelled, so it survives a round
     * trip.
     */
    public boolean isNotified() {
        return isNotified;
    }

    public void setNotified(boolean notified) {
        isNotified = notified;
    }

    /**
     * True only when isHome equals "1" exactly; any other value, null or "" gives false.
     */
    public boolean isHomePage() {
        return (!TextUtils.isEmpty(isHome) && isHome.equals("1"));
    }

    /**
     * 0 means no special objects such as file descriptors are written by writeToParcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getFullLink() {
        return fullLink;
    }

    public void setFullLink(String fullLink) {
        this.fullLink = fullLink;
    }

    /**
     * Reads seekPositionCW; these continue-watching values are not parcelled, so they read 0 on a
     * parcelled copy.
     */
    public long getSeekPosition() {
        return seekPositionCW;
    }

    public void setSeekPosition(long seekPosition) {
        this.seekPositionCW = seekPosition;
    }

    public long getTotalVideoTime() {
        return totalVideoTimeCW;
    }

    public void setTotalVideoTime(long totalVideoTime) {
        this.totalVideoTimeCW = totalVideoTime;
    }

    /**
     * Sets videoIdCW, not video_id; the two fields are independent and only video_id is parcelled.
     */
    public void setVideoId(String videoId) {
        this.videoIdCW = videoId;
    }

    public String getVideoId() {
        return videoIdCW;
    }

    /**
     * The write order here is the read order in the Parcel constructor, and both must change
     * together. flags is not used, and nested Parcelables are written with flags 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(link);
        dest.writeString(updatedAt);
        dest.writeString(pubDate);
        dest.writeString(thumb_image);
        dest.writeString(type);
        dest.writeString(identifier);
        dest.writeString(applink);
        dest.writeString(by_line);
        dest.writeString(category);
        dest.writeString(description);
        dest.writeString(story_image);
        dest.writeString(device);
        dest.writeString(morelink);
        dest.writeString(deeplink);
        // writeList writes each element with writeValue, so NewsItems elements are stored as
        // Parcelables tagged with their class name and rebuilt on read.
        dest.writeList(sublist);
        dest.writeList(other_settings_node);
        dest.writeString(keywords);
        dest.writeString(highlights);
        dest.writeString(short_title);
        dest.writeString(video_id);
        dest.writeString(template);
        dest.writeString(designation);
        dest.writeInt(itemType);
        dest.writeString(full_title);
        dest.writeString(image_caption);
        dest.writeString(excerpt);
        dest.writeString(custom_label);
        dest.writeString(place);
        dest.writeString(displayAds);
        dest.writeString(enableComments);
        dest.writeString(enableShare);
        dest.writeString(branding);
        dest.writeString(session);
        dest.writeString(contentType);
        dest.writeInt(viewPosition);
        dest.writeString(collage_image);
        dest.writeString(big_image);
        // Writes a null marker when nodes is null, which readParcelable turns back into null.
        dest.writeParcelable(nodes, 0);
        dest.writeString(height);
        dest.writeString(media_thumbnail);
        dest.writeString(media_duration);
        dest.writeString(mediaShow);
        dest.writeString(media_fullImage);
        dest.writeString(media_keyword);
        dest.writeString(media_category);
        dest.writeString(media_template);
        dest.writeString(media_by_line);
        dest.writeString(count);
        dest.writeString(displaytags);
        dest.writeString(fullimage);
        dest.writeString(rss);
        dest.writeString(slug);
        dest.writeString(subcategory);
        dest.writeString(title_en);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(videourl);
        dest.writeString(media_ads);
        dest.writeString(itemViewType);
        dest.writeString(dtypeBelowText);
        dest.writeString(statusCode);
        dest.writeString(dataList);
        dest.writeString(widgetType);
        dest.writeString(port_image);
        dest.writeString(autoplay_media);
        dest.writeString(sectionlink);
        dest.writeString(moretext);
        dest.writeString(title_position);
        dest.writeString(readin);
        dest.writeString(churl);
        dest.writeString(image);
        dest.writeString(name);
        dest.writeString(show);
        dest.writeString(icon);
        dest.writeString(asset_key);
        dest.writeString(feed_type);
        dest.writeString(hindi_name);
        // Booleans go out as one byte, 1 or 0, read back as byte != 0.
        dest.writeByte((byte) (isNotified ? 1 : 0));
        dest.writeString(viewTypeNW);
        dest.writeString(mediaFilePath);
        dest.writeInt(showexcerpt);
        dest.writeString(slides);
        dest.writeString(inlineLink);
        dest.writeString(hideForPremium);
        dest.writeString(categoryName);
        dest.writeString(hideHeroImage);
        dest.writeByte((byte) (isAudioCompleted ? 1 : 0));
        dest.writeString(byLineHtml);
        dest.writeInt(vertical);
        dest.writeString(imageCredit);
        dest.writeInt(track);
        dest.writeString(firstPubDate);
        dest.writeString(clickDetail);
        dest.writeList(multitabs);
        dest.writeList(relatedWidget);
        dest.writeParcelable(allFileFormats, 0);
        dest.writeString(isHome);
        dest.writeString(iType);
        dest.writeString(btnTitle);
        dest.writeString(mediaVerticalImage);
        dest.writeString(colorlm);
        dest.writeString(colordm);
        dest.writeString(fontcolorlm);
        dest.writeString(fontcolordm);
        dest.writeByte((byte) (isClearVisible ? 1 : 0));
        dest.writeParcelable(authorDetails, 0);
        dest.writeString(fullLink);
        dest.writeString(thumbnail);
        dest.writeString(widgetlogoLM);
        dest.writeString(widgetlogoDM);
        dest.writeString(widgetheight);
        dest.writeString(source);
        dest.writeByte((byte) (isRecommendedWidget ? 1 : 0));
        dest.writeString(gradientlm);
        dest.writeString(gradientdm);
        dest.writeString(headerLM);
        dest.writeString(headerDM);
        dest.writeString(detailExcerpt);
        dest.writeString(storyWidgetIconLM);
        dest.writeString(storyWidgetIconDM);
        dest.writeString(storyHeaderColorLM);
        dest.writeString(storyHeaderColorDM);
        dest.writeString(storyBgColorLM);
        dest.writeString(storyBgColorDM);
        dest.writeString(storyGradientLM);
        dest.writeString(storyGradientDM);
        dest.writeString(colnames);
        dest.writeString(datakeys);
        dest.writeString(horizvideo);
        dest.writeString(vertivideo);
        dest.writeString(veriheigh);
        dest.writeInt(faqStatus);
        // Null-safe: a null faqData writes a marker that readHashMap turns back into null.
        dest.writeMap(faqData);
        dest.writeString(sponsorLink);
        dest.writeString(sponsorIcon);
        dest.writeString(templateType);
        dest.writeString(subtitle);
        dest.writeString(mediaPreview);
        dest.writeString(subtext);
        dest.writeString(word);
        dest.writeString(hint);
        dest.writeString(defaultFilter);
        dest.writeString(categories);
        // Written as a Parcelable to match readParcelable with the Reviews class loader.
        dest.writeParcelable(reviews, 0);
        dest.writeString(domain);
        dest.writeString(cardBgLm);
        dest.writeString(cardBgDm);
        dest.writeString(shareUrl);
        dest.writeByte((byte) (btnShowLogo ? 1 : 0));
        // Pairs with createStringArrayList on read; a null channels list travels as null.
        dest.writeStringList(channels);
        dest.writeString(start_date);
        dest.writeString(end_date);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(kill_on);
        dest.writeString(venue);
        dest.writeString(episodes);
        dest.writeString(slugtext);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Two items are equal only if they have the same runtime class and null-safe string equality
     * holds for each listed field. Fields not listed, such as description, ints and lists, are
     * ignored. Example: same id and link but different thumb_image gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals a plain NewsItems.
        if (getClass() != obj.getClass())
            return false;
        NewsItems other = (NewsItems) obj;
        // Each block treats two nulls as equal and null against non-null as unequal; the first
        // mismatch returns false at once.
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        if (thumb_image == null) {
            if (other.thumb_image != null)
                return false;
        } else if (!thumb_image.equals(other.thumb_image))
            return false;
        if (pubDate == null) {
            if (other.pubDate != null)
                return false;
        } else if (!pubDate.equals(other.pubDate))
            return false;
        if (updatedAt == null) {
            if (other.updatedAt != null)
                return false;
        } else if (!updatedAt.equals(other.updatedAt))
            return false;
        if (link == null) {
            if (other.link != null)
                return false;
        } else if (!link.equals(other.link))
            return false;
        if (story_image == null) {
            if (other.story_image != null)
                return false;
        } else if (!story_image.equals(other.story_image))
            return false;
        if (by_line == null) {
            if (other.by_line != null)
                return false;
        } else if (!by_line.equals(other.by_line))
            return false;
        if (device == null) {
            if (other.device != null)
                return false;
        } else if (!device.equals(other.device))
            return false;
        if (category == null) {
            if (other.category != null)
                return false;
        } else if (!category.equals(other.category))
            return false;
        if (identifier == null) {
            if (other.identifier != null)
                return false;
        } else if (!identifier.equals(other.identifier))
            return false;
        if (applink == null) {
            if (other.applink != null)
                return false;
        } else if (!applink.equals(other.applink))
            return false;
        if (type == null) {
            if (other.type != null)
                return false;
        } else if (!type.equals(other.type))
            return false;
        if (title == null) {
            if (other.title != null)
                return false;
        } else if (!title.equals(other.title))
            return false;
        if (deeplink == null) {
            if (other.deeplink != null)
                return false;
        } else if (!deeplink.equals(other.deeplink))
            return false;
        if (videourl == null) {
            if (other.videourl != null)
                return false;
        } else if (!videourl.equals(other.videourl))
            return false;
        if (itemViewType == null) {
            if (other.itemViewType != null)
                return false;
        } else if (!itemViewType.equals(other.itemViewType))
            return false;
        if (dtypeBelowText == null) {
            if (other.dtypeBelowText != null)
                return false;
        } else if (!dtypeBelowText.equals(other.dtypeBelowText))
            return false;
        if (statusCode == null) {
            if (other.statusCode != null)
                return false;
        } else if (!statusCode.equals(other.statusCode))
            return false;
        if (dataList == null) {
            if (other.dataList != null)
                return false;
        } else if (!dataList.equals(other.dataList))
            return false;
        if (widgetType == null) {
            if (other.widgetType != null)
                return false;
        } else if (!widgetType.equals(other.widgetType))
            return false;
        if (feed_type == null) {
            if (other.feed_type != null)
                return false;
        } else if (!feed_type.equals(other.feed_type))
            return false;
        if (port_image == null) {
            if (other.port_image != null)
                return false;
        } else if (!port_image.equals(other.port_image))
            return false;
        if (sectionlink == null) {
            if (other.sectionlink != null)
                return false;
        } else if (!sectionlink.equals(other.sectionlink))
            return false;
        if (moretext == null) {
            if (other.moretext != null)
                return false;
        } else if (!moretext.equals(other.moretext))
            return false;
        if (image == null) {
            if (other.image != null)
                return false;
        } else if (!image.equals(other.image))
            return false;
        if (icon == null) {
            if (other.icon != null)
                return false;
        } else if (!icon.equals(other.icon))
            return false;
        if (viewTypeNW == null) {
            if (other.viewTypeNW != null)
                return false;
        } else if (!viewTypeNW.equals(other.viewTypeNW))
            return false;
        if (mediaFilePath == null) {
            if (other.mediaFilePath != null)
                return false;
        } else if (!mediaFilePath.equals(other.mediaFilePath))
            return false;
        if (slides == null) {
            if (other.slides != null)
                return false;
        } else if (!slides.equals(other.slides))
            return false;
        if (inlineLink == null) {
            if (other.inlineLink != null)
                return false;
        } else if (!inlineLink.equals(other.inlineLink))
            return false;
        if (hideForPremium == null) {
            if (other.hideForPremium != null)
                return false;
        } else if (!hideForPremium.equals(other.hideForPremium))
            return false;
        if (categoryName == null) {
            if (other.categoryName != null)
                return false;
        } else if (!categoryName.equals(other.categoryName))
            return false;
        // This comparison and the ones for apsSlotID and pubMaticListAdUrl use transient ad
        // fields. An item that has had an ad URL attached at runtime no longer equals an otherwise
        // identical copy without it.
        if (dfpListAdUrl == null) {
            if (other.dfpListAdUrl != null)
                return false;
        } else if (!dfpListAdUrl.equals(other.dfpListAdUrl))
            return false;
        if (imageCredit == null) {
            if (other.imageCredit != null)
                return false;
        } else if (!imageCredit.equals(other.imageCredit))
            return false;
        if (apsSlotID == null) {
            if (other.apsSlotID != null)
                return false;
        } else if (!apsSlotID.equals(other.apsSlotID))
            return false;
        if (pubMaticListAdUrl == null) {
            if (other.pubMaticListAdUrl != null)
                return false;
        } else if (!pubMaticListAdUrl.equals(other.pubMaticListAdUrl))
            return false;
        if (firstPubDate == null) {
            if (other.firstPubDate != null)
                return false;
        } else if (!firstPubDate.equals(other.firstPubDate))
            return false;
        if (clickDetail == null) {
            if (other.clickDetail != null)
                return false;
        } else if (!clickDetail.equals(other.clickDetail))
            return false;
        if (iType == null) {
            if (other.iType != null)
                return false;
        } else if (!iType.equals(other.iType))
            return false;
        if (btnTitle == null) {
            if (other.btnTitle != null)
                return false;
        } else if (!btnTitle.equals(other.btnTitle))
            return false;
        if (fullLink == null) {
            if (other.fullLink != null)
                return false;
        } else if (!fullLink.equals(other.fullLink))
            return false;
        if (thumbnail == null) {
            if (other.thumbnail != null)
                return false;
        } else if (!thumbnail.equals(other.thumbnail))
            return false;
        if (shareUrl == null) {
            if (other.shareUrl != null)
                return false;
        } else if (!shareUrl.equals(other.shareUrl))
            return false;
        if (byLineHtml == null) {
            if (other.byLineHtml != null)
                return false;
        } else if (!byLineHtml.equals(other.byLineHtml))
            return false;
        // Reached only when every listed field matched.
        return true;
    }

    /**
     * Declared after the methods but still initialised before any constructor body runs, so it is
     * "" for Gson or no-arg objects; the Parcel constructor overwrites it, possibly with null.
     */
    public String big_image = "";

    public String story_embed_top;
    public String height;

    public String episodes;

    public String displaytags;
    public String custom_label;

    /**
     * Parcelled next to multitabs with writeList/readArrayList; a null written list reads back as
     * null.
     */
    @SerializedName("related_widget")
    public List<NewsItems> relatedWidget = new ArrayList<>();

    /**
     * An int, so an absent JSON key leaves it 0; read through getVertical and parcelled with
     * writeInt.
     */
    @SerializedName("vertical")
    public int vertical;

    /**
     * Nested child items; parcelled first among the lists, right after deeplink.
     */
    public List<NewsItems> sublist = new ArrayList<>();

    @SerializedName("image_credit")
    public String imageCredit;

    @SerializedName("sponsor_link")
    public String sponsorLink;
    @SerializedName("sponsor_icon")
    public String sponsorIcon;

    public String deeplink;
    public String highlights;
    public String image_caption;
    public String excerpt;
    public String branding;
    public String session;
    public String name;
    /**
     * rating is neither parcelled nor compared in equals.
     */
    public String rating;

    public String start_date;
    public String end_date;
    public String start_time;
    public String end_time;
    public String venue;

    /**
     * Not parcelled, so a copy made through the Parcel path has it null.
     */
    public String nodeType;

    /** The cropped thumbnail of a card video, when the feed gives one. */
    public String cropImageUrl;

    /** The channel list widget's text colours for a tab, in light and dark mode. */
    public String channelTextColorDay;
    public String channelTextColorNight;
    /** The D-type result card's last loaded result; not part of the feed JSON. */
    public transient com.velvino.core.electionNativee.ui.electionresult.model.Dtype dtypeResult;

    /** A live blog's state in the feed ("live" or "1" while it runs). */
    public String liveblog_status;

    public String getImageCaption() {
        return image_caption;
    }

    /** The item's abstract: its excerpt. */
    public String getAbstract() {
        return excerpt;
    }
}
