/*
 * Resolves a playable video link and thumbnail through VimeoLinkProvider on a background thread,
 * then reports them to a listener. extractVimeoEmbed passes url, id, container, listener and
 * context in the order doInBackground casts them. The task keeps the link and thumbnail in fields,
 * so onPostExecute can read them next to the returned provider.
 */
package com.velvino.core.nativedetail.util;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.FrameLayout;

import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.nativedetail.provider.VimeoLinkProvider;

import java.text.ParseException;

public class VimeoUtils {
    private static String TAG = "VimeoUtils";
    public static void extractVimeoEmbed(String url, int id, FrameLayout videoContainer, BaseFragment.VimeoUrltaskListner listener, Context context){
        VimeoUrlTask vimeoUrlTask = new VimeoUrlTask();
        vimeoUrlTask.execute(url, id, videoContainer, listener, context);
    }

    private static class VimeoUrlTask extends AsyncTask<Object, Void, VimeoLinkProvider> {
        String response;
        String url;
        FrameLayout videoContainer;
        BaseFragment.VimeoUrltaskListner listner;
        int id;
        Context context;
        String thumbnail;

        @Override
        protected VimeoLinkProvider doInBackground(Object... params) {

              VimeoLinkProvider provider = null;
            if (!isCancelled()) {
                url = (String) params[0];
                id = (int) params[1];
                videoContainer = (FrameLayout) params[2];
                listner = (BaseFragment.VimeoUrltaskListner) params[3];
                context = (Context) params[4];

                try {
                    // With a null context no provider is built, so the task returns null and
                    // onPostExecute calls no listener.
                    if(context != null)
                    provider = new VimeoLinkProvider(url, context);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if(provider!= null){
                    response = provider.generateVideoLink();
                    thumbnail = provider.generateThumbnailLink();

                    LogUtils.LOGD(TAG, "vimeo id" + provider.getVimeoId());
                    LogUtils.LOGD(TAG, "vimeo thumbnail" + thumbnail);
                    LogUtils.LOGD(TAG, "video url" + response);

                }

   }


            return provider;

        }

        @Override
        protected void onPostExecute(VimeoLinkProvider provider) {
            if (listner != null && provider != null) {
                // A provider with no generated link falls back to a web view of the provider's
                // source. The embed call gets 0 rather than the id.
                if (response != null)
                    listner.onShowVimeoEmbed(response, 0,thumbnail, videoContainer);
                else
                    listner.onShowVimeoinWebview(provider.getSource(), videoContainer, "vimeo");
            }
        }
    }
}
