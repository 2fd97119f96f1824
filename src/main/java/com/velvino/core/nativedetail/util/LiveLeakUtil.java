/*
 * Resolves a direct video link by fetching a page off the main thread and scanning its HTML, then
 * reports the result to a listener on the main thread. extractLiveLeakEmbed packs its arguments
 * into the task's parameter array. doInBackground unpacks them into fields and calls
 * getLiveleakLink. onPostExecute reads those fields to choose between the embed callback and a web
 * view fallback.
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

public class LiveLeakUtil {
    private static String TAG = "LiveleakUtils";

    /**
     * Returns at once. The four arguments must stay in the order doInBackground casts them, or the
     * casts throw ClassCastException.
     */
    public static void extractLiveLeakEmbed(String url, int id, FrameLayout videoContainer, BaseFragment.LiveLeakTaskListner listener) {
        LiveLeakUrlTask lTask = new LiveLeakUrlTask();
        lTask.execute(url, id, videoContainer, listener);

    }

    // Scrapes the page for the https file link of the jwplayer setup; null if not found.
    private static String getLiveleakLink(String url) {

        String responseBody = null;
        String liveleakLink = null;

        int pos = -1;
        int pos1 = -1;
        int pos2 = -1;
        int pos3 = -1;
        HttpClient httpClient = new DefaultHttpClient();
        HttpGet get = new HttpGet(url);
        HttpResponse response = null;
        try {
            response = httpClient.execute(get);
        } catch (IOException e2) {
            e2.printStackTrace();
            // The client is also shut down on this early return, because it skips the shutdown at
            // the end of the method.
            httpClient.getConnectionManager().shutdown();
            return null;
        }
        try {
            responseBody = EntityUtils.toString(response.getEntity());
            if (responseBody.contains("File not found")) {
                liveleakLink = null;
            } else {
                // Each search starts from the previous hit: the player setup call, then its file
                // key, then the first https, then the closing quote. A missing marker gives -1,
                // which indexOf treats as a search from 0. substring then throws on a -1 bound,
                // and the Exception catch turns that into null.
                pos = responseBody.indexOf("jwplayer(\"");
                pos1 = responseBody.indexOf("file:", pos);
                pos2 = responseBody.indexOf("https", pos1);
                pos3 = responseBody.indexOf("\"", pos2);
                LogUtils.LOGD(TAG, "live leak pos" + pos + "pos1 " + pos1 + "pos2" + pos2 + "pos3" + pos3);
                liveleakLink = responseBody.substring(pos2, pos3).trim();
                LogUtils.LOGD(TAG, "live leak" + liveleakLink);

            }
        } catch (ParseException e1) {
            e1.printStackTrace();
            liveleakLink = null;
        } catch (Exception e1) {
            e1.printStackTrace();
            liveleakLink = null;
        }
        httpClient.getConnectionManager().shutdown();
        return liveleakLink;
    }

    private static class LiveLeakUrlTask extends AsyncTask<Object, Void, String> {

        FrameLayout videoContainer;
        BaseFragment.LiveLeakTaskListner listner;
        String url;
        int id;
        @Override
        protected String doInBackground(Object... params) {
            String response = null;
            if (!isCancelled()) {
                url = (String) params[0];
                id = (int) params[1];
                videoContainer = (FrameLayout) params[2];
                listner = (BaseFragment.LiveLeakTaskListner) params[3];
                response = getLiveleakLink(url);
                LogUtils.LOGD(TAG, "liveleak video url" + response);

            }
            return response;

        }

        @Override
        protected void onPostExecute(String result) {
            // Without a listener the result is dropped. A null link falls back to loading the
            // original page url in a web view, and the embed call gets 0 and no thumbnail.
            if (listner != null) {
                if (result != null)
                    listner.onShowLiveLeakEmbed(result, 0, null, videoContainer);
                else {
                    listner.onShowLiveLeakInWebview(url, videoContainer, "liveleak");
                }
            }
        }
    }

}
