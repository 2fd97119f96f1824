/*
 * Loads an embedded post's web page on a background thread and renders a preview of it into an
 * InstagramView. loadInstagrams packs its arguments into an AsyncTask, starts it and registers it
 * with NativeStoryManager. The task fetches the page HTML over HTTP and pulls the title, image,
 * description and video URL out of its og: meta tags by plain string search. On the main thread it
 * then shows either the video or the image. When no item comes back, it passes the embed markup to
 * the hosting fragment's webview method, chosen by the fragment's type.
 */
package com.velvino.core.common.util.util;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import com.velvino.core.common.util.views.InstagramView;
import com.velvino.core.nativeStories.dto.InstagramItem;
import com.velvino.core.nativeStories.io.NativeStoryManager;
import com.velvino.core.nativeStories.ui.CheatSheetNativeFragment;
import com.velvino.core.nativeStories.ui.LiveBlogNativeFragment;
import com.velvino.core.nativeStories.ui.OpinionBlogNativeFragment;
import com.velvino.core.ui.NewsDetailNativeFragment;
import com.velvino.core.utils.LogUtils;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public  class InstagramUtils {
    private static final String TAG =LogUtils.makeLogTag(InstagramUtils.class) ;
    private static String CONTENT="content=\"";
    /**
     * The argument order here must match the casts in doInBackground, indexes 0 to 6.
     */
    public static void loadInstagrams(String instaUrl, Context mContext, LinearLayout instaContainer, InstagramView instagramView, String description, Fragment fragment, String embedUrl) {

        InstagramTask mTask= new InstagramTask();
        mTask.execute(instaUrl,mContext,instagramView,description,fragment,embedUrl,instaContainer);
        // NativeStoryManager.getNewsInstance() is dereferenced directly, so it must return a
        // manager at this point.
        NativeStoryManager.getNewsInstance().addAsyncTaskToList(mTask);
    }
    private static InstagramItem getInstgramPostData(String instaUrl) {

        InstagramItem item = null;
        HttpClient httpClient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(instaUrl);
        HttpResponse response = null;
        try {
            // A network failure shuts down the client and yields null, which leads to the webview
            // fallback.
            response = httpClient.execute(httpGet);
        } catch (IOException e) {
            e.printStackTrace();
            httpClient.getConnectionManager().shutdown();
            return null;
        }
        String htmlData;

        try {
            htmlData = EntityUtils.toString(response.getEntity());

            // A page containing "File not found" leaves the item null.
            if (htmlData.contains("File not found")) {

            } else {

                item = createInstgramItem(htmlData);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Once the request has executed, the connection manager is shut down on every exit
            // path.
            httpClient.getConnectionManager().shutdown();
        }
        return item;
    }
    private static InstagramItem createInstgramItem(String htmlData) {
        InstagramItem instaItem=new InstagramItem();
        instaItem.title=getTitle(htmlData);
        instaItem.thumbnail_url=getThumbnail(htmlData);
        instaItem.description=getDescription(htmlData);
        instaItem.videoUrl=getVideoUrl(htmlData);
        LogUtils.LOGD(TAG,instaItem.toString());
        return instaItem;
    }

    /**
     * Each extractor finds its meta tag, then the next content=" after it, and takes the text up
     * to the following " />; for example, <meta property="og:title" content="Hi" /> yields Hi.
     */
    private static String getTitle(String htmlData){
        int start=htmlData.indexOf("<meta property=\"og:title\"");
        start=htmlData.indexOf(CONTENT,start);
        int end=htmlData.indexOf("\" />",start);
        String title=htmlData.substring(start+CONTENT.length(),end);
        return title;
    }
    private static String getThumbnail(String htmlData){
        int start=htmlData.indexOf("<meta property=\"og:image\"");
        // Of the four extractors, only this one returns null for a missing tag.
        if (start < 0) {
            return null;
        }
        start=htmlData.indexOf(CONTENT,start);
        int end=htmlData.indexOf("\" />",start);
        String img=htmlData.substring(start+CONTENT.length(),end);
        return img;
    }
    private static String getDescription(String htmlData){
        int start=htmlData.indexOf("<meta property=\"og:description");
        start=htmlData.indexOf(CONTENT,start);
        int end=htmlData.indexOf("\" />",start);
        String description=htmlData.substring(start+CONTENT.length(),end);
        return description;
    }
    private static String getVideoUrl(String htmlData){
        String videoUrl=null;
        // The video URL stays null without an og:video tag, and the view then shows the thumbnail
        // as an image.
        if(htmlData.contains("<meta property=\"og:video\"")) {
            int start = htmlData.indexOf("<meta property=\"og:video\"");
            start = htmlData.indexOf(CONTENT, start);
            int end = htmlData.indexOf("\" />", start);

            videoUrl = htmlData.substring(start + CONTENT.length(), end);

        }
        return videoUrl;
    }

    /**
     * The fields are filled from params in doInBackground and read later in onPostExecute on the
     * main thread.
     */
    private static class InstagramTask extends  AsyncTask<Object, Void, InstagramItem>{
        String url;
        Context context;
        InstagramView instagramView;
        String description;
        Fragment fragment;
        String embedUrl;
        LinearLayout instaContainer;
        @Override
        protected InstagramItem doInBackground(Object... params) {
            InstagramItem item = null;
            // A task that is already cancelled skips both the parameter reads and the fetch.
            if(!isCancelled()){
                url= (String) params[0];
                context= (Context) params[1];
                instagramView= (InstagramView) params[2];
                description= (String) params[3];
                fragment = (Fragment) params[4];
                embedUrl= (String) params[5];
                instaContainer=(LinearLayout) params[6];
                if(url!=null){
                    item= getInstgramPostData(url);
                }
            }
            return item;
        }

        @Override
        protected void onPostExecute(InstagramItem instaItem) {
            // Nothing is rendered once the fragment has lost its activity.
            if (fragment != null && fragment.getActivity() != null) {
                if (instaItem != null) {
                    instagramView.setLinkClickListener(fragment);
                    instagramView.setDescAndDateLine(description, context);
                    if (instaItem.videoUrl != null) {
                        instagramView.showInstgramVideo(instaItem.videoUrl, instaItem.thumbnail_url,0,fragment,context);
                    }else{
                        instagramView.setInstagramImage(instaItem.thumbnail_url);
                    }
                    instagramView.showCustomViews();
                    instagramView.setBackGroundToContainer();

                } else {
                    if (fragment != null && fragment.getActivity()!=null) {
                        // Only these four fragment types get the webview fallback, and only the
                        // live-blog variant also receives the container; for any other type
                        // nothing is shown.
                        if(fragment instanceof NewsDetailNativeFragment){
                            ((NewsDetailNativeFragment) fragment).showInstagraminWebview(embedUrl,instagramView);
                        }else if(fragment instanceof OpinionBlogNativeFragment){
                            ((OpinionBlogNativeFragment) fragment).showInstagraminWebview(embedUrl,instagramView);
                        }else if(fragment instanceof CheatSheetNativeFragment){
                            ((CheatSheetNativeFragment) fragment).showInstagraminWebview(embedUrl,instagramView);
                        }else if(fragment instanceof LiveBlogNativeFragment){
                            ((LiveBlogNativeFragment) fragment).showInstagraminWebview(embedUrl,instagramView, instaContainer);
                        }

                    }
                }
            }
        }
    }

}
