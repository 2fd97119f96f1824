/*
 * Holds one hub row: Gson fills the non-transient fields from the feed by matching field names,
 * while the transient fields carry per-row list state that is set after parsing. Feed fields have
 * only getters, apart from contentType; most of the transient fields have setters, so list code
 * can turn a row into an ad row and attach its ad object or url.
 */
package com.velvino.core.hub.dto;

import com.cyratra.android.TBLClassicPage;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

/**
 * One row of the notification hub: a notification from the hub feed, or an ad row the hub inserts
 * (item type 1003 Taboola, 1004 DFP native ad, 1005 DFP list ad).
 */
public class NotificationItem {

    private String id;
    private String title;
    private String alert_header;
    private String pubdate;
    private String applink;
    private String imageLink;
    private String color;
    private List<String> category;
    private String contentType;

    /**
     * Gson skips transient fields when reading and writing, so every parsed item starts with item
     * type 0, false and nulls. This state is lost if the item is serialized and read back.
     */
    private transient int itemType;
    private transient int taboolaAdPos;
    private transient String dfpListAdUrl;
    private transient String pubMaticListAdUrl;
    private transient NativeAd nativeContentAd;
    private transient NativeAd appInstallAd;
    private transient boolean eventSent;
    /**
     * Public with no accessors, so callers assign it directly.
     */
    public transient TBLClassicPage tblClassicPage;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAlert_header() {
        return alert_header;
    }

    public String getPubdate() {
        return pubdate;
    }

    public String getApplink() {
        return applink;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getColor() {
        return color;
    }

    public List<String> getCategory() {
        return category;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getTaboolaAdPos() {
        return taboolaAdPos;
    }

    public void setTaboolaAdPos(int taboolaAdPos) {
        this.taboolaAdPos = taboolaAdPos;
    }

    public String getDfpListAdUrl() {
        return dfpListAdUrl;
    }

    public void setDfpListAdUrl(String dfpListAdUrl) {
        this.dfpListAdUrl = dfpListAdUrl;
    }

    public String getPubMaticListAdUrl() {
        return pubMaticListAdUrl;
    }

    public void setPubMaticListAdUrl(String pubMaticListAdUrl) {
        this.pubMaticListAdUrl = pubMaticListAdUrl;
    }

    public NativeAd getNativeContentAd() {
        return nativeContentAd;
    }

    public void setNativeContentAd(NativeAd nativeContentAd) {
        this.nativeContentAd = nativeContentAd;
    }

    public NativeAd getAppInstallAd() {
        return appInstallAd;
    }

    public boolean getEventSent() {
        return eventSent;
    }

    public void setEventSent(boolean eventSent) {
        this.eventSent = eventSent;
    }
}
