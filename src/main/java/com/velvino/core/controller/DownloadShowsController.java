/*
 * Downloads a JSON list of shows on a background thread and maps each entry of its "results" array
 * to a NewsItem holding an id, name, card image and detail URL. createShowsDynamicRows launches a
 * new AsyncTask for each non-empty URL. onPostExecute then reports one outcome to the
 * constructor's callback: saveShowsArrayList with the items, noShowsCurrently for an empty array,
 * or downloadFAiled for empty text or bad JSON.
 */
package com.velvino.core.controller;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.velvino.core.model.NewsItem;
import com.velvino.core.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DownloadShowsController {

    /**
     * Shared by every task this controller starts, and each task makes exactly one call on it.
     */
    private final ShowsDownloadedDataInterface mShowsDownloadedDataInterface;

    public DownloadShowsController(ShowsDownloadedDataInterface mShowsDownloadedDataInterface) {
        this.mShowsDownloadedDataInterface = mShowsDownloadedDataInterface;
    }

    public void createShowsDynamicRows(String showsUrl) {
        // Null or empty URLs are ignored silently and produce no callback.
        if (!TextUtils.isEmpty(showsUrl)) {
            new DownloadShowsFeed().execute(showsUrl);
        }
    }

    public interface ShowsDownloadedDataInterface {
        void saveShowsArrayList(ArrayList<NewsItem> showsList);

        void noShowsCurrently();

        void downloadFAiled();

    }

    private class DownloadShowsFeed extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            // Returned unchanged if fetchJSON throws, so a failure reaches onPostExecute as empty
            // text.
            String result = "";
            try {
                result = Utils.fetchJSON(strings[0]);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


            return result;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }


        @Override
        protected void onPostExecute(String s) {
            Timber.d("Downloaded Shows data : %s", s);

            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject showData = new JSONObject(s);
                    // A missing or non-array "results" throws JSONException, which ends in
                    // downloadFAiled.
                    JSONArray rowsArray = showData.getJSONArray("results");
                    ArrayList<NewsItem> showsArray = new ArrayList<>();
                    for (int i = 0; i < rowsArray.length(); i++) {
                        JSONObject newsJsonObject = rowsArray.getJSONObject(i);
                        NewsItem newsItem = new NewsItem();
                        int videoId = newsJsonObject.optInt("id");
                        String videoTitle = newsJsonObject.optString("name");
                        // full_image takes precedence, and image is read only when full_image is
                        // absent or empty.
                        String imageUrl = newsJsonObject.optString("full_image");
                        if (TextUtils.isEmpty(imageUrl)) {
                            imageUrl = newsJsonObject.optString("image");
                        }
                        // Stored as the item's detail URL, and is an empty string when the key is
                        // absent.
                        String categoryDetailUrl = newsJsonObject.optString("link");
                        newsItem.setId(videoId);
                        newsItem.setTitle(videoTitle);
                        newsItem.setCardImageUrl(imageUrl);
                        newsItem.setDetail_url(categoryDetailUrl);
                        showsArray.add(newsItem);
                    }
                    System.out.println("Shows Array :" + showsArray.size());
                    // An empty array is reported through noShowsCurrently rather than passed on as
                    // an empty list.
                    if (showsArray.size() > 0) {
                        mShowsDownloadedDataInterface.saveShowsArrayList(showsArray);
                    } else {
                        mShowsDownloadedDataInterface.noShowsCurrently();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    // A malformed entry partway through the array drops the whole list, so no
                    // partial result is delivered.
                    mShowsDownloadedDataInterface.downloadFAiled();
                }
            } else {
                mShowsDownloadedDataInterface.downloadFAiled();
            }
        }
    }
}
