/*
 * Binds the end-of-feed layout inflated from R.layout.infinite_no_more_videos and exposes its two
 * StyledTextView children. InfiniteInlineVideoPlayerBinding.bind calls bind on the included view,
 * and inflate offers the same path on its own. bind looks the two children up in order,
 * textview_no_more_videos then watch_more_button. On the first miss it reports the resource name
 * and throws NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class InfiniteNoMoreVideosBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StyledTextView textviewNoMoreVideos;

    @NonNull
    public final StyledTextView watchMoreButton;

    public InfiniteNoMoreVideosBinding(@NonNull ConstraintLayout rootView,
        @NonNull StyledTextView textviewNoMoreVideos, @NonNull StyledTextView watchMoreButton) {
        this.rootView = rootView;
        this.textviewNoMoreVideos = textviewNoMoreVideos;
        this.watchMoreButton = watchMoreButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfiniteNoMoreVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfiniteNoMoreVideosBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params derived from
        // parent. With attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.infinite_no_more_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfiniteNoMoreVideosBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        missingId: {
            id = R.id.textview_no_more_videos;
            // The text view is checked before the button, so when both are absent only
            // textview_no_more_videos is named.
            StyledTextView textviewNoMoreVideos = ViewBindings.findChildViewById(rootView, id);
            if (textviewNoMoreVideos == null) {
                break missingId;
            }

            id = R.id.watch_more_button;
            StyledTextView watchMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (watchMoreButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new InfiniteNoMoreVideosBinding((ConstraintLayout) rootView, textviewNoMoreVideos,
                watchMoreButton);
        }
        // id holds the ID of the lookup that broke out of the block, which is why it is declared
        // outside the block.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
