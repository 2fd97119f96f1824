/*
 * Handles a tap on a notification's share action: it builds a share link from the hub section path
 * in the intent, looks up share details for that link, and opens the share flow, finishing once
 * that flow returns. The first path segment chooses the link type (news, video, photo or live TV).
 * It is compared against English words, fixed literal alternatives and localised strings, after
 * the saved app language has been applied. The lookup runs on an IO thread and delivers to
 * ShareDetailObserver instances on the main thread, and its subscription is disposed in onStop.
 * The static helpers log a failed lookup and build the share item from a page detail.
 */
package com.velvino.core.fcm.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.ShareDetail;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.share.ShareItem;
import com.velvino.core.ui.uiUtil.ShareUtil;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.UrlUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;

import unnamed.CastingFunction;
import unnamed.ShareDetailObserver;

public class FcmTransparentActivity extends Activity {

    private final String TAG = "FcmTransparentActivity";
    /**
     * Notification text used as the share title, set from the breaking_news extra.
     */
    private String mBreakingNews = "";
    /**
     * Link built from the hub path. It is also the fallback share link when the detail has neither
     * a link nor a device value.
     */
    private String mSharelink = "";
    /**
     * Request code passed to the share flow; the result for this code is what finishes the
     * activity.
     */
    private static final int SHARE_REQUEST_CODE = 10101;
    private Disposable disposable;

    private final int RQ_GCM = 2000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the share result closes the activity; results for other request codes leave it
        // open.
        switch (requestCode) {
            case SHARE_REQUEST_CODE:
                FcmTransparentActivity.this.finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate only below Android O; on O and later no
        // orientation is forced.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // The saved language is applied before any getString call, so the localised section titles
        // compared below match the user's language.
        setLocale(this, PreferencesManager.getInstance(this).getLanguage());
        // Without network only a toast is shown; the notification is not cancelled and the
        // activity is not finished here.
        if (!NetworkUtil.isInternetOn(NdtvApplication.getApplication())) {
            UiUtil.showToastS(getString(R.string.no_network_message));
        } else {

            if (getIntent() != null) {

                mBreakingNews = getIntent().getStringExtra("breaking_news");
                String notificationHub = getIntent().getStringExtra("Notification Hub");
                if (!TextUtils.isEmpty(notificationHub)) {
                    // For example, video/123 gives s[0] as video, matched ignoring case. Only the
                    // live TV branch reads s[1], so it alone checks for a second segment.
                    String[] s = notificationHub.split("/");
                    if (s[0].equalsIgnoreCase("news") || s[0].equalsIgnoreCase("\u0916\u093c\u092c\u0930\u0947\u0902") ||
                            s[0].equalsIgnoreCase(getString(R.string.news_title))) {
                        mSharelink = UrlUtils.getNewsDetailUrlFromGCM(notificationHub, this, true);
                    } else if (s[0].equalsIgnoreCase("video") || s[0].equalsIgnoreCase("\u0935\u0940\u0921\u093f\u092f\u094b")
                            || s[0].equalsIgnoreCase(getString(R.string.videos_title))) {
                        mSharelink = UrlUtils.getVideoUrl(UrlUtils.getItemIDFromGCM(notificationHub), this, "");
                    } else if (s[0].equalsIgnoreCase("photo") || s[0].equalsIgnoreCase("\u092b\u094b\u091f\u094b")
                            || s[0].equalsIgnoreCase(getString(R.string.photos_title))) {
                        mSharelink = UrlUtils.getPhotoDetailUrl(UrlUtils.getItemIDFromGCM(notificationHub), this);
                    } else if (s.length > 1 && (s[0].equalsIgnoreCase("live tv") || s[0].equalsIgnoreCase("\u0932\u093e\u0907\u0935 \u091f\u0940\u0935\u0940")
                            || s[0].equalsIgnoreCase(getString(R.string.live_tv_title)))) {
                        // The channel name has its spaces removed and is lower-cased before it is
                        // appended to a fixed live-channel URL, so Prime 24 becomes prime24.
                        String channel = s[1];
                        channel = channel.replaceAll(" ", "");
                        channel = channel.toLowerCase();
                        mSharelink = "https://www.newsportal.example/video/live/channel/" + channel;
                    }
                }

                // When no branch matched, no request is made, so an unknown section only cancels
                // the notification and leaves the activity open.
                if (!TextUtils.isEmpty(mSharelink)) {
                    String link = mSharelink;
                    final ApiService api = RetrofitInstance.getRetrofitInstance().create(ApiService.class);
                    // Each result is mapped by CastingFunction before delivery. The first
                    // ShareDetailObserver receives results and the second receives errors.
                    disposable = api.getShareDetailsObservable(link)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(new CastingFunction(2))
                            .subscribe(new ShareDetailObserver(this, 0), new ShareDetailObserver(this, 1));

                }
                // A missing extra gives 0, which is still passed to cancelNotification.
                int notificationId = getIntent().getIntExtra("gcm_notificatiion_id", 0);
                ApplicationUtils.cancelNotification(notificationId, this);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposing here drops a lookup that is still pending when the activity stops, so no share
        // flow is opened after that.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void logDownloadFailure(FcmTransparentActivity activity, Throwable throwable) {
        // A null throwable logs nothing.
        if (throwable != null) {
            LogUtils.LOGE(activity.TAG, "Downloading Failure " + throwable.getLocalizedMessage());
        }
    }

    public static void shareFcmItem(FcmTransparentActivity activity, ShareDetail.PageDetail detail) {
        // The title is the breaking_news text, which is null when that extra was absent.
        String title = activity.mBreakingNews;
        ShareItem item = new ShareItem();
        item.title = title;
        // The link is taken in this order: the detail's link, then its device value, then the
        // locally built mSharelink. A null detail goes straight to mSharelink.
        if (detail != null && !TextUtils.isEmpty(detail.getLink())) {
            LogUtils.LOGE(activity.TAG, " Link " + detail.getLink());
            item.link = detail.getLink();
        } else if (detail != null && !TextUtils.isEmpty(detail.getDevice())) {
            LogUtils.LOGE(activity.TAG, " Device " + detail.getDevice());
            item.link = detail.getDevice();
        } else {
            item.link = activity.mSharelink;
        }

        ShareUtil.shareFcmNotificationItem(activity, item, SHARE_REQUEST_CODE);
    }

    /**
     * Sets both the JVM default locale and the activity's resource configuration, so later string
     * lookups on this activity use the chosen language.
     */
    public static void setLocale(Activity activity, String language){
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    }

}
