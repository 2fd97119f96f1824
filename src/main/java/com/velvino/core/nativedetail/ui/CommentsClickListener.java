/*
 * Opens the comments screen for the story held by a NativeDetailFragment when its comments control
 * is tapped. On a tablet with a loaded story, it builds a CommentsFragment from the story's fields
 * and shows it through the activity's support fragment manager. Otherwise it hands off to the host
 * activity's own launchComments, based on which activity class hosts the fragment.
 */
package com.velvino.core.nativedetail.ui;

import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.velvino.core.NdtvApplication;
import com.velvino.core.deeplinking.ui.DeeplinkingActivity;
import com.velvino.core.moengage.MoEngageHelper;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.comments.ui.CommentsFragment;
import com.velvino.core.utils.AppUtilsKt;

public final class CommentsClickListener implements View.OnClickListener {

    public final NativeDetailFragment fragment;

    public CommentsClickListener(NativeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens once the fragment is detached, because every branch below needs the
        // activity.
        if (fragment.getActivity() != null) {
            AppUtilsKt.setAndUpdateHaptics(v, HapticFeedbackConstants.CONTEXT_CLICK);
            NdtvApplication.newsItemsTemp = fragment.mNewsItem;
            // The interaction is recorded with the label "comment" before any branch runs, so it
            // is logged even when no branch opens comments, for example on a tablet with no story
            // or inside another activity type.
            MoEngageHelper.INSTANCE.trackMoEngageStoryInteractionEvent(fragment.getActivity(), fragment.mNewsItem, "comment");
            // On a tablet with no story, control falls through to the activity-based branches
            // below.
            if (NativeDetailFragment.isTablet(fragment) && fragment.getActivity() != null && fragment.mNewsItem != null) {
                CommentsFragment commentsFragment = new CommentsFragment();
                Bundle bundle = new Bundle();
                // CONTENT_URL is filled from the story's device field, while the story's link goes
                // under STORYWEB_URL.
                bundle.putString("CONTENT_URL", fragment.mNewsItem.device);
                bundle.putString("CONTENT_TITLE", fragment.mNewsItem.title);
                bundle.putString("NEWS_ID", fragment.mNewsItem.id);
                bundle.putString("NEWS_CATEGORY", fragment.mNewsItem.category);
                bundle.putString("IDENTIFIER", fragment.mNewsItem.identifier);
                bundle.putString("STORYWEB_URL", fragment.mNewsItem.link);
                commentsFragment.setArguments(bundle);
                commentsFragment.show(fragment.getActivity().getSupportFragmentManager(), null);
            } else if (fragment.getActivity() instanceof BaseActivity) {
                ((BaseActivity) fragment.getActivity()).launchComments();
                ((BaseActivity) fragment.getActivity()).setInteractionCount();
            } else if (fragment.getActivity() instanceof DeeplinkingActivity) {
                ((DeeplinkingActivity) fragment.getActivity()).launchComments();
            }

        }
    }
}
