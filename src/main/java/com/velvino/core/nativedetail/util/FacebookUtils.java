package com.velvino.core.nativedetail.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.velvino.core.nativedetail.io.NativeVideoUtils;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.views.CustomFacebookView;

/**
 * Facebook posts inside a story: the post (its link, or the embed when there is no link) shows in
 * a web view under the story text in place of the post's placeholder view.
 */
public class FacebookUtils {

    public static void showFacebookEmbeds(String postLink, String postId, String pageLink, CustomFacebookView fbView, Context context,
                                          LinearLayout container, String embedHtml, BaseFragment.HtmlParserListner parserListner,
                                          BaseFragment.OnInlinelinkClickListner linkClickListner) {
        String embed = !TextUtils.isEmpty(postLink) ? postLink : embedHtml;
        if (!(context instanceof Activity) || container == null || TextUtils.isEmpty(embed)) {
            return;
        }
        if (fbView != null) {
            fbView.setVisibility(View.GONE);
        }
        Fragment fragment = parserListner instanceof Fragment ? (Fragment) parserListner : null;
        FrameLayout embedContainer = NativeVideoUtils.createVideoContainer((Activity) context, container);
        NativeVideoUtils.showFacebookEmbedinWebview(embed, container, embedContainer, linkClickListner, (Activity) context, fragment);
    }
}
