/*
 * Converts JSON response strings into lists of `NewsItem` for three response shapes. Feed
 * responses use `"results"` with media tags, shows use `"results"` with name, image and link, and
 * categories use `"sublist"` with title, icon and url. Each method returns `null` for a null or
 * empty string and for any `JSONException`, and a list, possibly empty, otherwise. All three are
 * `synchronized static`, so calls are serialized on the class lock.
 */
package com.velvino.core.utils;

import android.text.TextUtils;

import com.velvino.core.model.NewsItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ParseMediaResponse {
    public synchronized static ArrayList<NewsItem> parseFeedResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                // `getJSONArray` throws if `"results"` is missing or not an array; the catch below
                // then returns `null` rather than an empty list.
                JSONArray jsonArray = new JSONObject (response).getJSONArray(Constant.JSON_TAG_RESULTS);
                ArrayList<NewsItem> arrayList = new ArrayList<>();
                // `getJSONObject` throws on any element that is not an object, which aborts the
                // whole parse with `null`, not just that item.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    NewsItem newsItem = new NewsItem ();
                    // `optInt` yields `0` when `"id"` is absent or not numeric; `optString` yields
                    // `""` for absent keys.
                    int id = jsonObject.optInt("id");
                    String title = jsonObject.optString(Constant.JSON_TAG_TITLE);
                    String videoUrl = jsonObject.optString(Constant.JSON_TAG_VIDEO_URL);
                    // Prefers the full image. For an item with only `media:thumbnail`, the first
                    // lookup gives `""` and the thumbnail value is used.
                    String cardImage = jsonObject.optString(Constant.JSON_TAG_MEDIA_FULLIMAGE);
                    if(TextUtils.isEmpty(cardImage)){
                        cardImage = jsonObject.optString(Constant.JSON_TAG_MEDIA_CARDIMAGE);
                    }
                    // Duration is kept as the raw string from the JSON, not converted to a number.
                    String duration = jsonObject.optString(Constant.JSON_TAG_MEDIA_DURATION);


                    newsItem.setId(id);
                    newsItem.setTitle(title);
                    newsItem.setVideoUrl(videoUrl);
                    newsItem.setCardImageUrl(cardImage);
                    newsItem.setMediaDuration(duration);

                    arrayList.add(newsItem);
                }
                // An empty `"results"` array returns an empty list, which callers must tell apart
                // from the `null` failure result.
                return arrayList;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public synchronized static ArrayList<NewsItem> parseShowsResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject1 = new JSONObject(response);
                // Same key as `Constant.JSON_TAG_RESULTS`, written as a literal.
                JSONArray jsonArray = jsonObject1.getJSONArray("results");
                ArrayList<NewsItem> arrayList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    NewsItem newsItem = new NewsItem ();
                    int id = jsonObject.optInt("id");
                    String title = jsonObject.optString("name");
                    // Fallback mirrors the feed parser: `"full_image"` first, then `"image"` when
                    // empty.
                    String cardImage = jsonObject.optString("full_image");
                    if(TextUtils.isEmpty(cardImage))
                        cardImage = jsonObject.optString("image");

                    // `"link"` becomes the item's detail URL; shows items get no video URL or
                    // duration.
                    String detailUrlString =  jsonObject.optString("link");

                    newsItem.setId(id);
                    newsItem.setTitle(title);
                    newsItem.setCardImageUrl(cardImage);
                    newsItem.setDetail_url(detailUrlString);
                    arrayList.add(newsItem);
                }
                Timber.d("Shows Array :%s",arrayList.size());
                return arrayList;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public synchronized static ArrayList<NewsItem> parseCategoryResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject1 = new JSONObject(response);
                // Category responses nest their items under `"sublist"` instead of `"results"`.
                JSONArray jsonArray = jsonObject1.getJSONArray("sublist");
                ArrayList<NewsItem> arrayList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    NewsItem newsItem = new NewsItem ();
                    int id = jsonObject.optInt("id");
                    String title = jsonObject.optString("title");
                    // No fallback image here, so an item without `"icon"` gets `""` as its card
                    // image.
                    String cardImage = jsonObject.optString("icon");
                    String detailUrlString =  jsonObject.optString("url");

                    newsItem.setId(id);
                    newsItem.setTitle(title);
                    newsItem.setCardImageUrl(cardImage);
                    newsItem.setDetail_url(detailUrlString);
                    arrayList.add(newsItem);
                }
                Timber.d("Category Array :%s",arrayList.size());
                return arrayList;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
