package com.velvino.core.ui;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.velvino.core.config.model.NewsItems;

import java.util.List;

/**
 * A word game's word list (jumble, hangman): status 1 when valid, its version, and the words by
 * difficulty.
 */
public class JumbleNewsResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("version")
    private String version;
    @SerializedName("easy")
    private List<NewsItems> mEasyData;
    @SerializedName("medium")
    private List<NewsItems> mMediumData;
    @SerializedName("hard")
    private List<NewsItems> mHardData;
    @SerializedName("extreme")
    private List<NewsItems> mExtremeData;

    public int getStatus() {
        return status;
    }

    /**
     * The version as a number; 0 when there is none.
     */
    public float getAdsVersionFloat() {
        return TextUtils.isEmpty(version) ? 0F : Float.parseFloat(version);
    }

    public List<NewsItems> getmEasyData() {
        return mEasyData;
    }

    public List<NewsItems> getmMediumData() {
        return mMediumData;
    }

    public List<NewsItems> getmHardData() {
        return mHardData;
    }

    public List<NewsItems> getmExtremeData() {
        return mExtremeData;
    }
}
