/*
 * Holds the current weather for one city and exposes it as a list row: the city is the title, both
 * temperatures form the left subtitle and humidity is the right subtitle. It is filled from a JSON
 * object through init, not from XML. The icon image is fetched through WebServerProxy, either from
 * onPostInitialize or lazily through getStoryImage and downloadIconImage. onCompleted stores the
 * bitmap and forwards it to the registered listener.
 */
package com.ralnodor.ndtv.model;

import android.graphics.Bitmap;

import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.net.WebServerProxy.DownloadIndicator;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WeatherItem extends BaseDataModel implements DownloadIndicator<Bitmap> {

    private final String KEY_CITY = "city";

    private final String KEY_TEMP_F = "temp_f";

    private final String KEY_TEMP_C = "temp_c";

    private final String KEY_HUMIDITY = "humidity";

    private final String KEY_ICON = "icon";

    private final String KEY_IMAGE = "image";

    private boolean downloaded;

    public String mCity;

    public String mTempF;

    public String mTempC;

    public String mHumidity;

    public String mIcon;

    public String mIconUrl;

    public Bitmap mIconBitmap;

    private boolean mImageDownloading = false;

    private DownloadIndicator<Bitmap> mListener;

    /**
     * { "city": "New Delhi", "temp_f": "96 F", "temp_c": "36 C", "humidity":
     * "35%", "icon": "Sunny" }
     * 
     * @param object
     */
    public void init(JSONObject object) {
        // Each key is optional and is checked with has, so a missing key leaves its field null
        // instead of throwing.
        try {
            if (object.has(KEY_CITY)) {
                mCity = object.getString(KEY_CITY);
            }

            if (object.has(KEY_TEMP_F)) {
                mTempF = object.getString(KEY_TEMP_F);
            }

            if (object.has(KEY_TEMP_C)) {
                mTempC = object.getString(KEY_TEMP_C);
            }

            if (object.has(KEY_HUMIDITY)) {
                mHumidity = object.getString(KEY_HUMIDITY);
            }

            if (object.has(KEY_ICON)) {
                mIcon = object.getString(KEY_ICON);
            }
            if (object.has(KEY_IMAGE)) {
                // The icon url comes from the image key, while the icon key holds the condition
                // text.
                mIconUrl = object.getString(KEY_IMAGE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void onPostInitialize() {
        String url = mIconUrl;
        // Download story's thumbnail image
        if (url != null && url.length() > 0) {
            mImageDownloading = true;
            WebServerProxy.get().downloadImage(url.trim(), this);
        }

    }

    /**
     * Override method of {@link WebServerProxy} once the image download
     * completed
     */
    @Override
    public void onCompleted(String url, Bitmap t) {
        mImageDownloading = false;
        mIconBitmap = t;
        // Set even when the bitmap is null, so getStoryImage will not request the icon again.
        downloaded = true;
        if (mListener != null) {
            mListener.onCompleted(url, t);
        }
    }

    @Override
    public boolean isDownloadingStoryImage() {
        return mImageDownloading;
    }

    @Override
    public void setStoryImageDownloadListener(DownloadIndicator<Bitmap> listener) {
        mListener = listener;
    }

    public String toString() {
        return new String("Weather Item " + " City: " + mCity + " Temp_F: " + mTempF + " Temp_C: " + mTempC + " Humidity: " + mHumidity + " Icon: " + mIcon);
    }

    public String getIcon() {
        return mIcon;
    }

    /**
     * Does nothing: this item is populated only through init.
     */
    @Override
    public void initialize(XmlPullParser xpp) throws XmlPullParserException, IOException {
    }

    @Override
    public String getTitle() {
        return mCity;
    }

    @Override
    public String getLeftSubTitle() {
        // Missing temperatures print as "null"; with "36" and "96" the result is "Temp: 36 ℃ / 96
        // ℉".
        return "Temp: " + mTempC + " \u2103" + " / " + mTempF + " \u2109";
    }

    @Override
    public String getRightSubTitle() {
        return mHumidity;
    }

    @Override
    public Bitmap getStoryImage() {
        // Starts a download only when no bitmap is held, a url exists and no completion has been
        // seen; it returns the current bitmap, which may be null.
        if (mIconBitmap == null && mIconUrl != null && mIconUrl.length() > 0 && downloaded == false) {
            mImageDownloading = true;
            WebServerProxy.get().downloadImage(mIconUrl.trim(), this);
        }
        return mIconBitmap;
    }

    /**
     * Starts the icon download if needed; the returned bitmap is discarded here and is read later
     * through getStoryImage or mIconBitmap.
     */
    public void downloadIconImage() {
        getStoryImage();
    }
}
