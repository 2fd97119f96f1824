/*
 * Fetches a page off the main thread and scrapes a video address, and on some pages a thumbnail,
 * from its HTML, then hands them to a listener. extractVineEmbed passes url, id, container and
 * listener in the order doInBackground casts them. The task casts the listener to
 * BaseFragment.VimeoUrltaskListner, so the result reaches onShowVimeoEmbed or
 * onShowVimeoinWebview. getVineMediaURL picks its parsing branch from how the url ends.
 */
package com.velvino.core.nativedetail.util;

import android.os.AsyncTask;
import android.widget.FrameLayout;

import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class VineUtil {
    private static String TAG = "VineUtils";
    public static void extractVineEmbed(String url, int id, FrameLayout videoContainer, BaseFragment.VineUrlTaskListner listener){
        VineUrlTask vineUrlTask = new VineUrlTask();
        vineUrlTask.execute(url, id, videoContainer, listener);
    }

    // Returns {video url, thumbnail url} scraped from the page, or null if nothing usable was found.
    private static String[] getVineMediaURL(String output) {

        String responseBody = null;
        String mediaURL = null;
        String[] urlArray = new String[2];

        int pos = -1;
        int pos1 = -1;
        int pos2 = -1;
        int previousPos = -1;
        int startPosition = -1;
        int endPosition = -1;

        HttpClient httpClient = new DefaultHttpClient();
        HttpGet get = new HttpGet(output);
        HttpResponse response = null;
        try {
            response = httpClient.execute(get);
        } catch (IOException e2) {
            e2.printStackTrace();
            // The client is shut down on this early return, because the return skips the shutdown
            // at the end of the method.
            httpClient.getConnectionManager().shutdown();
            return null;
        }
        try {
            responseBody = EntityUtils.toString(response.getEntity());
            // A not-found title yields null, which makes the caller fall back to the web view.
            if (responseBody.contains("<title>Page not found")) {
                mediaURL = null;
                urlArray =null;
            } else if (output.endsWith("postcard") || output.endsWith("simple")) {

                // For postcard or simple urls both slots are filled. The video link runs from the
                // first https after the videoUrls key up to the following format key. The
                // thumbnail runs from the first http after thumbnailUrl up to the next quote.
                pos = responseBody.indexOf("videoUrls\":[{\"videoUrl\":\"");
                pos1 = responseBody.indexOf("https", pos);
                pos2 = responseBody.indexOf("\",\"format", pos);
                mediaURL = responseBody.substring(pos1, pos2).trim();
                urlArray[0] = mediaURL;

                previousPos = responseBody.indexOf("thumbnailUrl");
                startPosition = responseBody.indexOf("http", previousPos);
                endPosition = responseBody.indexOf("\"", startPosition);
                mediaURL = responseBody.substring(startPosition, endPosition).trim();
                urlArray[1] = mediaURL;

                LogUtils.LOGD(TAG, "vine mediaUrl" + urlArray[0] + " thumb url  "+urlArray[1]);

            } else if (output.endsWith("embed/")) {
               // Urls ending in embed/ are not scraped, and the null result sends the caller to
               // the web view.
               urlArray = null;
            } else {
                // Only slot 0 is filled here, from the stream meta tag. The +9 skips the nine
                // characters of content=" and the link ends at the next "> after the tag, so slot
                // 1 stays null. A missing marker makes substring throw, and the catch returns
                // null.
                pos = responseBody
                        .indexOf("property=\"twitter:player:stream\"");
                pos1 = responseBody.indexOf("content=\"", pos);
                pos2 = responseBody.indexOf("\">", pos);
                urlArray[0] = responseBody.substring(pos1 + 9, pos2);

            }
        } catch (ParseException e1) {
            e1.printStackTrace();
            urlArray =null;
        } catch (Exception e1) {
            e1.printStackTrace();
            urlArray =null;
        }
        httpClient.getConnectionManager().shutdown();
        return urlArray;
    }

    private static class VineUrlTask extends AsyncTask<Object, Void, String[]> {

        FrameLayout videoContainer;
        BaseFragment.VimeoUrltaskListner listner;
        String url;
        int id;
        @Override
        protected String[] doInBackground(Object... params) {
            // The fields are set before the fetch, so onPostExecute can still use url for the
            // fallback when scraping fails.
            url = (String) params[0];
            id = (int) params[1];
            videoContainer = (FrameLayout) params[2];
            listner = (BaseFragment.VimeoUrltaskListner) params[3];
            String[] response = getVineMediaURL(url);
            return response;

        }

        @Override
        protected void onPostExecute(String[] result) {
            if (listner != null) {
                // A non-null result always has two slots, and slot 1 is null on the meta tag
                // branch. The embed call passes 0 rather than the id.
                if (result != null)
                    listner.onShowVimeoEmbed(result[0], 0, result[1],videoContainer);
                else
                    listner.onShowVimeoinWebview(url, videoContainer, "vine");
            }
        }
    }
}
