package com.velvino.core.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * One entry of the config's "navigation" list: a drawer or bottom-bar item and its sections.
 * Gson fills it from the config JSON; a navigation downloaded on its own (ConfigManager.downloadSection)
 * has the same shape.
 */
public class Navigation {
    public String title;
    /**
     * The title in English; lookups by name accept it as well as title.
     */
    public String te;
    public String type;
    public String url;
    public String list;
    public String adstatus;
    public String dfp_ad_site_id;
    public String sectionbgcolor;
    public String sectionfontcolor;
    @SerializedName("logo_lm")
    public String logoLm;
    public List<Section> section;
    @SerializedName("weburl")
    public String webUrl;
    @SerializedName("feedurl")
    public String feedUrl;
    public String category;
    @SerializedName("subcategory")
    public String subCategory;
    @SerializedName("choose_layout")
    public String chooseLayout;
    @SerializedName("dfp_ads_parent_id")
    public String dfpAdsParentId;
    public String forcecardhp;
    @SerializedName("ispremium")
    public boolean isPremium;
    @SerializedName("customapi")
    public Map<Integer, Api> mCustomAPI;

    public String getTitle() {
        return title;
    }

    public String getTe() {
        return te;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getList() {
        return list;
    }

    public String getLogoLm() {
        return logoLm;
    }

    public String getSectionbgcolor() {
        return sectionbgcolor;
    }

    public String getSectionfontcolor() {
        return sectionfontcolor;
    }

    public List<Section> getSections() {
        return section;
    }

    public void setSections(List<Section> sections) {
        this.section = sections;
    }

    public List<Section> getSectionList() {
        return section;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getFeedUrl() {
        return feedUrl;
    }

    public String getCategory() {
        return category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getChooseLayout() {
        return chooseLayout;
    }

    public String getDfpAdsParentId() {
        return dfpAdsParentId;
    }

    public String getForcecardhp() {
        return forcecardhp;
    }

    public boolean getIsPremium() {
        return isPremium;
    }

    public Map<Integer, Api> getmCustomAPI() {
        return mCustomAPI;
    }

    @SerializedName("logo_dm")
    public String logoDm;

    // The live TV screen's first channel and its bottom recommendation widget id.
    public String defaultChannel;
    public String taboolaBottomId;
}
