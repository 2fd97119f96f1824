/*
 * Holds configuration values as strings, together with a list of tab models, through plain getters
 * and setters. The class is Serializable, so an instance can be written out and read back as a
 * whole.
 */
package com.velvino.core.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MainConfigModel implements Serializable {

    public String getCversion() {
        return cversion;
    }

    public void setCversion(String cversion) {
        this.cversion = cversion;
    }

    public String getAversion() {
        return aversion;
    }

    public void setAversion(String aversion) {
        this.aversion = aversion;
    }

    private String cversion;
    /**
     * recommendation_url has both a getter and a setter, but search_url below has only a getter,
     * so nothing in this class can assign it.
     */
    private String recommendation_url;
    private String search_url;
    private String aversion;
    /**
     * Kept as a String rather than a boolean, so callers must interpret the text themselves.
     */
    private String preRollAdsEnabled;
    private String preRollAdsUrl;

    public ArrayList<HorizantalTabsModel> getHorizantalTabs() {
        return horizantalTabs;
    }

    public void setHorizantalTabs(ArrayList<HorizantalTabsModel> horizantalTabs) {
        this.horizantalTabs = horizantalTabs;
    }

    /**
     * Null until it is set; the getter returns this same list, so a caller that changes it also
     * changes the model.
     */
    private ArrayList<HorizantalTabsModel> horizantalTabs;

    public String getRecommendation_url() {
        return recommendation_url;
    }

    public void setRecommendation_url(String recommendation_url) {
        this.recommendation_url = recommendation_url;
    }

    public String getSearch_url() {
        return search_url;
    }

    public String getPreRollAdsEnabled() {
        return preRollAdsEnabled;
    }

    public void setPreRollAdsEnabled(String preRollAdsEnabled) {
        this.preRollAdsEnabled = preRollAdsEnabled;
    }

    public String getPreRollAdsUrl() {
        return preRollAdsUrl;
    }

    public void setPreRollAdsUrl(String preRollAdsUrl) {
        this.preRollAdsUrl = preRollAdsUrl;
    }
}
