/*
 * Holds the details of one content source, filled either field by field through the setters or in
 * one step from the current row of a database cursor. Description and language have no setters, so
 * only the cursor constructor or a direct write to the public fields sets them.
 */
package com.akamai.android.sdk.model;

import android.database.Cursor;

public class AnaContentSource {
    public String id;
    public String name;
    public String description;
    public String language;
    public String thumbFile;
    public String url;
    public boolean subscriptionStatus;
    /**
     * Kept as text, unlike the two boolean flags, and copied from its column without conversion.
     */
    public String signInRequired;
    public boolean urlAuthRequired;

    public AnaContentSource() {
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public String getSignInRequired() {
        return signInRequired;
    }

    public String getThumbFile() {
        return thumbFile;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSubscriptionStatus() {
        return subscriptionStatus;
    }

    public boolean isUrlAuthRequired() {
        return urlAuthRequired;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSignInRequired(String signInRequired) {
        this.signInRequired = signInRequired;
    }

    public void setSubscriptionStatus(boolean subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public void setThumbFile(String thumbFile) {
        this.thumbFile = thumbFile;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlAuthRequired(boolean urlAuthRequired) {
        this.urlAuthRequired = urlAuthRequired;
    }

    /**
     * Reads the row the cursor already points at and does not move it, so the caller must position
     * it first. The subscribed and urlAuthRequired columns are integers where any nonzero value
     * means true; for example, 2 gives true. A null cursor leaves every field null or false.
     */
    public AnaContentSource(Cursor c) {
        if (c != null) {
            id = c.getString(c.getColumnIndex("_id"));
            name = c.getString(c.getColumnIndex("name"));
            description = c.getString(c.getColumnIndex("description"));
            language = c.getString(c.getColumnIndex("language"));
            thumbFile = c.getString(c.getColumnIndex("thumbfile"));
            url = c.getString(c.getColumnIndex("url"));
            subscriptionStatus = c.getInt(c.getColumnIndex("subscribed")) != 0;
            signInRequired = c.getString(c.getColumnIndex("signinrequired"));
            urlAuthRequired = c.getInt(c.getColumnIndex("urlAuthRequired")) != 0;
        }
    }
}
