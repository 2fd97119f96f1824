/*
 * Fetches a JSON feed from a URL on a background thread and turns each entry of its "results"
 * array into a NewsItem for a grid. The resulting list goes to the callback given to the
 * constructor. createGridDetailDynamicRows starts a fresh AsyncTask for each call. doInBackground
 * fetches the raw text, and onPostExecute parses it on the main thread, then calls exactly one of
 * saveGridArrayList or downloadFAiled.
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

public class DownloadGridDetailController {

    /**
     * Receives the outcome of every download. It is set once and shared by all tasks this
     * controller starts.
     */
    private final GridDetailDownloadedDataInterface mGridDetailDownloadedDataInterface;

    public DownloadGridDetailController(GridDetailDownloadedDataInterface mGridDetailDownloadedDataInterface) {
        this.mGridDetailDownloadedDataInterface = mGridDetailDownloadedDataInterface;
    }

    public void createGridDetailDynamicRows(String gridDetailUrl) {
        // A null or empty URL starts no task, so no callback is ever made for it.
        if (!TextUtils.isEmpty(gridDetailUrl)) {
            // A new task is created per call because an AsyncTask instance can be executed only
            // once.
            new DownloadGridDetailFeed().execute(gridDetailUrl);
        }
    }

    public interface GridDetailDownloadedDataInterface {
        void saveGridArrayList(ArrayList<NewsItem> gridList);

        void noShowsCurrently();

        void downloadFAiled();
    }

    private class DownloadGridDetailFeed extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            Timber.d("Category detail url :%s", strings[0]);
            // Stays empty if fetchJSON throws either checked exception, and onPostExecute then
            // treats the empty text as a failed download.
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
            Timber.d("Downloaded Shows data :%s", s);

            // Empty text, whether from a failed fetch or an empty response, goes straight to
            // downloadFAiled.
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject showData = new JSONObject(s);
                    // getJSONArray throws when "results" is missing or is not an array, which
                    // sends control to the catch below.
                    JSONArray rowsArray = showData.getJSONArray("results");
                    ArrayList<NewsItem> gridArray = new ArrayList<>();
                    for (int i = 0; i < rowsArray.length(); i++) {
                        JSONObject newsJsonObject = rowsArray.getJSONObject(i);
                        NewsItem newsItem = new NewsItem();
                        // The opt getters return 0 or an empty string for missing keys, so an
                        // entry with no usable fields still yields an item.
                        int videoId = newsJsonObject.optInt("id");
                        String videoTitle = newsJsonObject.optString("title");
                        String videoUrl = newsJsonObject.optString("media:filepath");
                        String imageUrl = newsJsonObject.optString("media:fullimage");
                        // Falls back to the thumbnail when the full image is absent or empty. For
                        // example, {"media:thumbnail":"t.jpg"} gives a card image of t.jpg.
                        if (TextUtils.isEmpty(imageUrl)) {
                            imageUrl = newsJsonObject.optString("media:thumbnail");
                        }
                        String videoDuration = newsJsonObject.optString("media:duration");
                        newsItem.setId(videoId);
                        newsItem.setTitle(videoTitle);
                        newsItem.setVideoUrl(videoUrl);
                        newsItem.setCardImageUrl(imageUrl);
                        newsItem.setMediaDuration(videoDuration);

                        gridArray.add(newsItem);
                    }

                    // Also called when "results" is an empty array, so the callback can receive an
                    // empty list.
                    mGridDetailDownloadedDataInterface.saveGridArrayList(gridArray);
                } catch (JSONException e) {
                    e.printStackTrace();

                    // Any parse error discards the items built so far and reports failure instead
                    // of a partial list.
                    mGridDetailDownloadedDataInterface.downloadFAiled();
                }
            } else {
                mGridDetailDownloadedDataInterface.downloadFAiled();
            }
        }
    }
}
