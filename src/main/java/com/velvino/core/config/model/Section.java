/*
 * Holds one section's config values, nearly all as raw strings read through the getters, plus
 * three flags and four lists. Gson maps each JSON key to the field of the same name, or to the key
 * given in @SerializedName. The same mapping works both ways: writeToParcel turns the whole object
 * into that JSON, and CREATOR reads it back. A field added here crosses a parcel only if Gson can
 * write and read it. A key missing from the config leaves its field null, or false for the three
 * booleans.
 */
package com.velvino.core.config.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of a navigation's "section" list: a home tab, a sub-section or a special screen
 * (elections, sports, live TV...). Gson fills it from the config JSON. It goes into fragment
 * arguments as a Parcelable, written as that same JSON.
 */
public class Section implements Parcelable {
    public String title;
    public String te;
    public String type;
    public String url;
    public String urlhd;
    /**
     * Where the key differs from the field name, as "applink" does here, that key is the only
     * spelling read from the config and the spelling written into a parcel.
     */
    @SerializedName("applink")
    public String appLink;
    public String asset_key;
    @SerializedName("shareurl")
    public String shareUrl;
    @SerializedName("detail_webkit_url")
    public String detailWebkitUrl;
    @SerializedName("enable_swipe")
    public String enableSwipe;
    public String league;
    public String order;
    public String schedule;
    public String seriesname;
    @SerializedName("timeline-type")
    public String timeLineType;
    @SerializedName("list_id_slug")
    public String listId;
    /**
     * Despite the field name, this is filled from the "owner_name" key.
     */
    @SerializedName("owner_name")
    public String ownerId;
    @SerializedName("keyword")
    public String tweetKeyword;
    /**
     * These four election settings stay as the text the config gives; nothing here turns them into
     * booleans.
     */
    @SerializedName("drop_prev_yr_change")
    public String needToDropPrevYrChnage;
    @SerializedName("party_color_in_name")
    public String needToShowPartyColorInName;
    @SerializedName("party_flag")
    public String needToShowPartyFlag;
    @SerializedName("target_value")
    public String needToShowTargetValue;
    @SerializedName("party_color_bullet_style")
    public String partyColorBulletStyle;
    public String sectionbgcolor;
    public String dfp_ad_site_id;
    /**
     * Each tab entry is parsed by Gson along with the section and travels inside the same parcel
     * string.
     */
    public List<TabItem> tab;
    @SerializedName("weburl")
    public String webUrl;
    @SerializedName("section_url")
    public String sectionUrl;
    @SerializedName("section_name")
    public String sectionName;
    @SerializedName("tab_title")
    public String tabTitle;
    public String tabname;
    @SerializedName("topnav")
    public String topNav;
    @SerializedName("view_type")
    public String viewType;
    @SerializedName("new_itemtype")
    public String itemSubType;
    @SerializedName("font_color_lm")
    public String fontColorLm;
    @SerializedName("font_color_dm")
    public String fontColorDm;
    @SerializedName("dfp_ads_child_id")
    public String dfpAdsChildId;
    @SerializedName("promo_url")
    public String promoUrl;
    @SerializedName("promo_height")
    public String promoHeight;
    @SerializedName("match_url")
    public String matchUrl;
    @SerializedName("menu_icon")
    public String menuIcon;
    @SerializedName("hide_for_old")
    public String hideForOld;
    public String header;
    public String churl;
    public String channel;
    @SerializedName("below_text")
    public String belowText;
    @SerializedName("status_color")
    public String statusColor;
    /**
     * Filled from the "sponsers" key, spelled as it is in the config.
     */
    @SerializedName("sponsers")
    public String sponsorUrl;
    @SerializedName("data_list")
    public String dataListUrl;
    @SerializedName("candidate_list")
    public String candidateListUrl;
    @SerializedName("lead_list")
    public String leadListUrl;
    @SerializedName("party_standing")
    public String partyStandingUrl;
    @SerializedName("state_list")
    public String stateList;
    @SerializedName("state_map")
    public String stateMap;
    @SerializedName("mini_dtype")
    public String miniDType;
    @SerializedName("last_election_yr")
    public String lastElectionYr;
    @SerializedName("playurl")
    public String playUrl;
    @SerializedName("schedule_url")
    public String scheduleUrl;
    /**
     * Story items parsed with the section; inside a parcel they go as JSON fields too.
     */
    public List<NewsItems> prioritywidget;
    /**
     * An absent "homepage" key reads as false, and a parcel round trip keeps it false.
     */
    @SerializedName("homepage")
    public boolean homePage;
    @SerializedName("latest_story")
    public boolean latestStoryEnabled;
    @SerializedName("priority_widget_enabled")
    public boolean prioirtyWidgetenabled;

    /**
     * Every getter returns its field as stored, with no trimming, default or conversion; the lists
     * are handed out as the same objects, so edits through them change this section.
     */
    public String getTitle() {
        return title;
    }

    public String getTe() {
        return te;
    }

    public String getAppLink() {
        return appLink;
    }

    public List<TabItem> getTabList() {
        return tab;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getSectionUrl() {
        return sectionUrl;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public String getTabname() {
        return tabname;
    }

    public String getTopNav() {
        return topNav;
    }

    public String getViewType() {
        return viewType;
    }

    public String getItemSubType() {
        return itemSubType;
    }

    public String getFontColorLm() {
        return fontColorLm;
    }

    public String getFontColorDm() {
        return fontColorDm;
    }

    public String getDfpAdsChildId() {
        return dfpAdsChildId;
    }

    public String getPromoUrl() {
        return promoUrl;
    }

    public String getPromoHeight() {
        return promoHeight;
    }

    public String getMatchUrl() {
        return matchUrl;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public String getHideForOld() {
        return hideForOld;
    }

    public String getHeader() {
        return header;
    }

    public String getChurl() {
        return churl;
    }

    public String getChannel() {
        return channel;
    }

    public String getBelowText() {
        return belowText;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getSponsorUrl() {
        return sponsorUrl;
    }

    public String getDataListUrl() {
        return dataListUrl;
    }

    public String getCandidateListUrl() {
        return candidateListUrl;
    }

    public String getLeadListUrl() {
        return leadListUrl;
    }

    public String getPartyStandingUrl() {
        return partyStandingUrl;
    }

    public String getStateList() {
        return stateList;
    }

    public String getStateMap() {
        return stateMap;
    }

    public String getMiniDType() {
        return miniDType;
    }

    public String getLastElectionYr() {
        return lastElectionYr;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getScheduleUrl() {
        return scheduleUrl;
    }

    public List<NewsItems> getPrioritywidget() {
        return prioritywidget;
    }

    public boolean isHomePage() {
        return homePage;
    }

    public boolean isLatestStoryEnabled() {
        return latestStoryEnabled;
    }

    public boolean isPrioirtyWidgetenabled() {
        return prioirtyWidgetenabled;
    }

    // The live TV player's channel details for its analytics.
    public String contentType;
    public String show;
    @SerializedName("channel_icon")
    public String channelIcon;

    /** The choices of a "fontsize" settings row. */
    public List<SettingsFontItem> items;
    /** The sections a "offlinereading" settings row offers to keep offline. */
    public List<OfflineSectionsItem> offlineItems;

    public List<SettingsFontItem> getItems() {
        return items;
    }

    /**
     * Inside a parcel these entries go as JSON fields, not through OfflineSectionsItem's own
     * Parcelable code.
     */
    public List<OfflineSectionsItem> getOfflineItems() {
        return offlineItems;
    }

    /** The tab's icon in dark mode, and its title image in light and dark mode. */
    @SerializedName("channel_icon_dm")
    public String channelIconDM;
    /**
     * Gson matches key case exactly, so the config must spell "title_image_LM" with this case.
     */
    @SerializedName("title_image_LM")
    public String titleImageLM;
    @SerializedName("title_image_DM")
    public String titleImageDM;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new Gson is made for each call, and the whole section, nested lists included, goes out
        // as a single JSON string, so the parcel grows with the lists. Gson leaves null fields out
        // by default, so they come back null.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Section> CREATOR = new Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel in) {
            // Builds a new Section from the single string written above; it is not the instance
            // that was written.
            return new Gson().fromJson(in.readString(), Section.class);
        }

        @Override
        public Section[] newArray(int size) {
            // The array holds nulls until the framework fills it.
            return new Section[size];
        }
    };
}
