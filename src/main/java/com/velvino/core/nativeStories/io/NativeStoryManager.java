package com.velvino.core.nativeStories.io;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.NdtvApplication;
import com.velvino.core.common.util.GsonObjectRequest;
import com.velvino.core.common.util.StringRequest;
import com.velvino.core.common.util.views.PictureRequest;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.nativeStories.dto.LiveBlogItem;
import com.velvino.core.nativeStories.dto.NativeNewsItem;
import com.velvino.core.nativeStories.dto.TaboolaItem;
import com.velvino.core.ui.widgets.BaseFragment;
import com.velvino.core.util.Encrypt;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeStoryManager {

    private static  NativeStoryManager sNativeStoryMngr = null;
    private String mAppAcessToken ;
    /**
     * Both session ids read "init" until the matching setter replaces them.
     */
    private String mSession = "init";
    private String mNewsListSession = "init";
    private List<Object> mAsynctskList = new ArrayList<>();
    private  boolean bHyperLinkClicked;

    /**
     * Static and overwritten by every getFBaccessToken call, so a response to an earlier request
     * is delivered to the most recently set listener.
     */
    private static BaseFragment.FacebookTokenListener mFacebookListenr;

    private NativeStoryManager() {

    }

    /**
     * Synchronized, so concurrent first calls share a single instance.
     */
    public synchronized static NativeStoryManager getNewsInstance() {
        if (sNativeStoryMngr == null) {
            sNativeStoryMngr    = new NativeStoryManager();
        }
        return sNativeStoryMngr;
    }

    public void setFBAccessToken(String accessToken) {
        mAppAcessToken = accessToken;
    }

    public String getFBAccessToken() {
        return mAppAcessToken;
    }

    /**
     * To get facebook app access token
     * @param ctx to string request 
     * @param url to send network
     * @param listener listener to get callback from provider
     */
    public void  getFBaccessToken(Context ctx, String url, BaseFragment.FacebookTokenListener listener) {
        // Stored before the request is queued so the response callbacks can reach it.
        mFacebookListenr = listener;
        StringRequest request = new StringRequest(Request.Method.GET, url, facebookTokenListener(), facebookErrorListener());
        VolleyRequestQueue.getInstance(ctx).addToRequestQueue(request);
    }

    private Response.Listener<String> facebookTokenListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String token) {
                // A null token is dropped silently: the listener gets neither onTokenDecrypted nor
                // onTokenDecryptFailed. A non-null token is decrypted before the listener sees it.
                if (mFacebookListenr != null && token != null) {
                    //Decrypt and set listener for fragment to continue the process
                    mFacebookListenr.onTokenDecrypted(Encrypt.decryptFbApi(token));
                }
            }
        };
    }
    private Response.ErrorListener facebookErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                    // Only the error text reaches the listener, not the VolleyError itself.
                    if (mFacebookListenr != null) {
                    mFacebookListenr.onTokenDecryptFailed(volleyError.toString());
                }
            }
        };
    }
    /**
     * To download bitmap from url
     * @param ctx context to get instance of request queue
     * @param url url to send request
     * @param successListener to get call back on success
     * @param errorListener to get call back on failed
     */
    public static void downloadBitmap(Context ctx, String url, Response.Listener<Bitmap> successListener, Response.ErrorListener errorListener) {
        // RGB_565 uses 2 bytes per pixel and no alpha, against 4 for ARGB_8888: a 1080x720 image
        // takes 1,555,200 bytes instead of 3,110,400. Images with transparency lose it.
        PictureRequest request = new PictureRequest(ctx, url,  new HashMap(), successListener, errorListener, 0, 0,
                Bitmap.Config.RGB_565);
        VolleyRequestQueue.getInstance(ctx).addToRequestQueue(request);
    }
    /**
     * To download taboola data
     * @param ctx context to get instance of request queue
     * @param url url to send request
     * @param listener to get call back
     */
    public void downloadTaboolaItem(Context ctx, String url, final BaseFragment.TaboolaMidWidgetListener listener) {
            // The queue comes from ctx, while the request itself is built with the application
            // object.
            GsonObjectRequest<TaboolaItem> taboolaItemGsonObjectRequest = new GsonObjectRequest<>(Request.Method.GET,
                url, TaboolaItem.class,
                null, taboolaSuccesListener(listener), taboolaErrorListener(listener), NdtvApplication.getApplication());
        VolleyRequestQueue.getInstance(ctx).addToRequestQueue(taboolaItemGsonObjectRequest);
    }
    private Response.Listener<TaboolaItem> taboolaSuccesListener(final BaseFragment.TaboolaMidWidgetListener listener) {
        return new Response.Listener<TaboolaItem>() {
            @Override
            public void onResponse(TaboolaItem taboolaItem) {
                // A null parsed item is dropped, so the listener hears nothing for that request.
                if (listener != null && taboolaItem != null) {
                    listener.onDownlaodCompleted(taboolaItem);
                }
            }
        };
    }
    private Response.ErrorListener taboolaErrorListener(final BaseFragment.TaboolaMidWidgetListener listener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (listener != null) {
                    listener.onDownloadFailed(volleyError);
                }
            }
        };
    }
    /**
     * Sends an event notification to the given api.
     * @param ctx context to get instance of request queue
     * @param url url to send to the api
     */
    public void sendEventNotification(Context ctx, String url) {
        // The POST result is only logged; callers get no success or failure callback.
        StringRequest request = new StringRequest(Request.Method.POST, url, notificationSuccessListner(), notificationErrorListener());
        VolleyRequestQueue.getInstance(ctx).addToRequestQueue(request);
    }
    private Response.Listener notificationSuccessListner() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String resposne) {
                LogUtils.LOGD("EventListner", "request sent" + resposne);
            }
        };
    }
    private Response.ErrorListener notificationErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.LOGD("EventListner", "request not sent" + volleyError);
            }
        };
    }
    /**
     * To download native news item
     * @param ctx context to get instance of request queue
     * @param url url to send request to API
     * @param listener to get call back
     */
    public void downloadNativeNewsItem(Context ctx, String url, final BaseFragment.NativeNewsItemDownloadListener listener) {
        GsonObjectRequest<NativeNewsItem> nativeNewsItemGsonObjectRequest =
                new GsonObjectRequest<>(Request.Method.GET, url, NativeNewsItem.class, null,
                        newsItemSuccessListener(listener), newsItemErrorListener(listener), NdtvApplication.getApplication());
        VolleyRequestQueue.getInstance(ctx).addToRequestQueue(nativeNewsItemGsonObjectRequest);
    }
    private Response.Listener newsItemSuccessListener(final BaseFragment.NativeNewsItemDownloadListener listener) {
        return new Response.Listener<NativeNewsItem>() {
            @Override
            public void onResponse(NativeNewsItem nativeNewsItem) {
                if (listener != null && nativeNewsItem != null) {
                    listener.onNativeNewsItmDownloaded(nativeNewsItem);
                }
            }
        };
    }
    private Response.ErrorListener newsItemErrorListener(final BaseFragment.NativeNewsItemDownloadListener listener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (listener != null) {
                    listener.onDownloadFailed(volleyError);
                }
            }
        };
    }
    /**
     * To get live blog title
     * @param ctx context to get instance of request queue
     * @param url url to send to the API
     * @param listener to get call back
     */
    public void getLiveBlogTitle(Context ctx, String url, final BaseFragment.LiveBlogNativeListener listener) {
        StringRequest request = new StringRequest(Request.Method.GET, url, liveBlogSuccessListener(listener), liveBlogErrorListener(listener));
        VolleyRequestQueue.getInstance(ctx).addToRequestQueue(request);
    }
    /**
     * The whole response body is handed over as the title string.
     */
    private Response.Listener<String> liveBlogSuccessListener(final BaseFragment.LiveBlogNativeListener listener) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String title) {
                if (listener != null && title != null) {
                    listener.onLiveBlogTitleDownloaded(title);
                }
            }
        };
    }
    /**
     * A failed download of the title goes to onTitleDownlaodFailed.
     */
    private Response.ErrorListener liveBlogErrorListener(final BaseFragment.LiveBlogNativeListener errorListener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (errorListener != null) {
                    errorListener.onTitleDownlaodFailed(volleyError);
                }
            }
        };
    }
    /**
     * To get live blog list items
     * @param ctx context to get instance of request queue
     * @param url url to send to API
     * @param listener to get callback
     */
    public void downloadLiveBlogItems(Context ctx, String url, final BaseFragment.LiveBlogItemListener listener) {
        GsonObjectRequest<LiveBlogItem> gsonObjectRequest =
                new GsonObjectRequest<>(Request.Method.GET, url, LiveBlogItem.class, null,
                        liveBlogItemSuccessListener(listener), liveBlogItemFailedListener(listener), NdtvApplication.getApplication());
        VolleyRequestQueue.getInstance(ctx).addToRequestQueue(gsonObjectRequest);

    }
    private Response.Listener<LiveBlogItem> liveBlogItemSuccessListener(final BaseFragment.LiveBlogItemListener listener) {
        return new Response.Listener<LiveBlogItem>() {
            @Override
            public void onResponse(LiveBlogItem liveBlogItem) {
                // Unlike the other success listeners, this one passes a null LiveBlogItem through,
                // so onLiveBlogItemDownloaded must handle null.
                if (listener != null) {
                    listener.onLiveBlogItemDownloaded(liveBlogItem);
                }
            }
        };
    }
    private Response.ErrorListener liveBlogItemFailedListener(final BaseFragment.LiveBlogItemListener listener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (listener != null) {
                    listener.onLiveBlogItemFailed(volleyError);
                }
            }
        };
    }
    /**
     * To set on hyper link click
     * @param isClicked true if hype link clicked
     */
    public void setHyperLinkClicked(boolean isClicked) {
        bHyperLinkClicked = isClicked;
    }
    /**
     * To add task to list
     * @param asunctask task to be added to the list
     */
    public void addAsyncTaskToList(Object asunctask) {
        mAsynctskList.add(asunctask);
    }
    /**
     * To set taboola session
     * @param sessionId taboola session id
     */
    public void setTaboolaSession(String sessionId) {
        // Replaces the "init" default; there is no reset back to it.
        mSession = sessionId;
    }

    /**
     * To get taboola session id
     */
    public String getTaboolaSessionId() {
        return mSession;
    }

    /**
     * To set taboola news list session
     * @param sessionId session id of taboola news list
     */
    public void setTaboolaNewsListSession(String sessionId) {
        mNewsListSession = sessionId;
    }

    /**
     * To get taboola news list session
     */
    public String getTaboolaNewsListSessionId() {
        return mNewsListSession;
    }

    /**
     * To check if story need native display
     *
     * @param storyType get story type
     */
    public boolean isNativeStory(String storyType) {
        boolean isNativeStory = false;
        ConfigManager mConfigMngr = ConfigManager.getInstance();
        // An empty or null storyType is never native.
        if (mConfigMngr != null && !TextUtils.isEmpty(storyType)) {
            String storyUrl = mConfigMngr.getStoryType();
            // Each comma-separated entry of the configured string is matched whole: with
            // "video,liveblog", "liveblog" returns true and "blog" returns false.
            for (String type : storyUrl.split(",")) {
                if (type.trim().equals(storyType)) {
                    isNativeStory = true;
                }
            }
        }
        return isNativeStory;
    }
}
