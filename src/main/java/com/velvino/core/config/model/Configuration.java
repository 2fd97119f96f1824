package com.velvino.core.config.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * The app config as downloaded: versions, the navigations with their sections and the custom
 * apis keyed by type. ConfigManager holds it and answers lookups over it.
 */
public class Configuration {
    public String cversion;
    public String aversion;
    public List<Navigation> navigation;
    public CustomApis customapis;
    /**
     * A navigation opened from a deep link that is not part of the list (set by
     * ConfigManager.updateConfigForItemLocally); not saved with the config.
     */
    public transient Navigation deeplinkNavigation;
    @SerializedName("customapi")
    public Map<Integer, Api> mCustomAPI;

    public List<Navigation> getNavigation() {
        return navigation;
    }

    public List<Navigation> getNavigationList() {
        return navigation;
    }

    public List<Navigation> getAllNavigation() {
        return navigation;
    }

    public List<Navigation> getNavigationWithoutGrouping() {
        return navigation;
    }

    public Map<Integer, Api> getmCustomAPI() {
        return mCustomAPI;
    }

    public void setmCustomAPI(Map<Integer, Api> customAPI) {
        this.mCustomAPI = customAPI;
    }

    /**
     * The url of the custom api of this type, or null.
     */
    public String getCustomApi(String type) {
        if (customapis != null && customapis.getApi() != null) {
            for (Api api : customapis.getApi()) {
                if (api != null && type != null && type.equalsIgnoreCase(api.getType())) {
                    return api.getUrl();
                }
            }
        }
        return null;
    }

    /**
     * Index of the navigation whose title or te is name (ignoring case); 0 when none matches.
     */
    public int getNavIndex(String name) {
        if (navigation != null && !TextUtils.isEmpty(name)) {
            for (int i = 0; i < navigation.size(); i++) {
                Navigation nav = navigation.get(i);
                if (name.equalsIgnoreCase(nav.title) || name.equalsIgnoreCase(nav.te)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public int getFCMNavIndex(String navName) {
        return getNavIndex(navName);
    }

    /**
     * Index of the section secName in the navigation navName (title or te, ignoring case); 0 when
     * either is missing.
     */
    public int getSec(String navName, String secName) {
        if (navigation == null || TextUtils.isEmpty(secName)) return 0;
        List<Section> sections = navigation.get(getNavIndex(navName)).getSections();
        if (sections != null) {
            for (int i = 0; i < sections.size(); i++) {
                Section sec = sections.get(i);
                if (secName.equalsIgnoreCase(sec.title) || secName.equalsIgnoreCase(sec.te)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public String getNavTilte(int navPos) {
        if (navigation != null && navPos >= 0 && navPos < navigation.size()) {
            return navigation.get(navPos).getTitle();
        }
        return "";
    }

    /**
     * The web url of the navigation at navPos, or null.
     */
    public String getWebUrl(int navPos) {
        if (navigation != null && navPos >= 0 && navPos < navigation.size()) {
            return navigation.get(navPos).getWebUrl();
        }
        return null;
    }

    /**
     * The section's web url, else its navigation's.
     */
    public String getWebUrl(Section section, Navigation nav) {
        if (section != null && !TextUtils.isEmpty(section.getWebUrl())) {
            return section.getWebUrl();
        }
        return nav != null ? nav.getWebUrl() : null;
    }

    /**
     * The navigation of list whose web url the app link opens, or null.
     */
    public Navigation getSelectedNavItem(String applinkUrl, List<Navigation> list) {
        if (list != null && !TextUtils.isEmpty(applinkUrl)) {
            for (Navigation nav : list) {
                String webUrl = nav.getWebUrl();
                if (!TextUtils.isEmpty(webUrl) && trimSlash(applinkUrl).equalsIgnoreCase(trimSlash(webUrl))) {
                    return nav;
                }
            }
        }
        return null;
    }

    private static String trimSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * The custom api entry of this type (ignoring case), or null.
     */
    public Api getCustomApiObj(String type) {
        if (customapis != null && customapis.getApi() != null) {
            for (Api api : customapis.getApi()) {
                if (api != null && type != null && type.equalsIgnoreCase(api.getType())) {
                    return api;
                }
            }
        }
        return null;
    }

    /**
     * The micro tab's web url, else its section's, else its navigation's.
     */
    public String getWebUrl(Section section, Navigation nav, TabItem tab) {
        if (tab != null && !TextUtils.isEmpty(tab.getWeburl())) {
            return tab.getWeburl();
        }
        return getWebUrl(section, nav);
    }

    /**
     * The web address of a story (its link), or null.
     */
    public String getWebLink(NewsItems item) {
        return item != null ? item.link : null;
    }
}
