/*
 * Receives the outcome of a native news download for a deeplinking activity. Both outcomes hide
 * the activity's loader first. Failure only logs the error. Success takes the news id from the
 * item's applink and pushes a CategoryDeeplinkFragment, built from that item and id, onto the back
 * stack in the activity's fragment container.
 */
package com.velvino.core.deeplinking.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.utils.LogUtils;

/**
 * Native news download call back listener for the DeeplinkingActivity.
 * On success it opens the deeplinked news in a CategoryDeeplinkFragment.
 * */
public final class DeeplinkNewsDownloadListener implements BaseFragment.NativeNewsItemDownloadListener {
    public final DeeplinkingActivity activity;

    public DeeplinkNewsDownloadListener(DeeplinkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeNewsItmDownloaded(NativeNewsItem nativeNewsItem) {
        activity.hideLoader();
        // A null item or entry, an empty applink, a missing id or no container all end here with
        // nothing opened.
        if (nativeNewsItem != null && nativeNewsItem.entry != null) {
            NewsItems newsItems = nativeNewsItem.entry;
            if (!TextUtils.isEmpty(newsItems.applink)) {
                // The id is the second piece after splitting on '=': "x?id=123" gives "123", and
                // "a=1=2" gives "1". Because split drops trailing empty pieces, "a=" yields one
                // piece and opens nothing.
                String[] applinkArray = newsItems.applink.split("=");
                if (applinkArray.length > 1 && !TextUtils.isEmpty(applinkArray[1])) {
                    String newsid = applinkArray[1];
                    Bundle bundle = DeeplinkingActivity.createDeeplinkBundle(newsItems, newsid);
                    Fragment deeplinkFragment = CategoryDeeplinkFragment.Companion.newInstance(bundle);
                    int id = AppUtilsKt.getFragmentContainerId(activity);
                    // -1 is treated as no container found, so no fragment is shown.
                    if (id != -1) {
                        FragmentHelper.replaceAndAddToBackStack(activity, id, deeplinkFragment,
                                deeplinkFragment.getTag());
                    }
                }
            }

        }
    }

    @Override
    public final void onDownloadFailed(VolleyError error) {
        activity.hideLoader();
        // error.toString() is called without a null check, so callers must pass a non-null error.
        LogUtils.LOGD("DEEPLINK_NATIVE_NEWS", error.toString());
    }
}
