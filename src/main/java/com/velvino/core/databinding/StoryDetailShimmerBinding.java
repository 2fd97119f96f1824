/*
 * Wraps the story_detail_shimmer layout, whose ShimmerFrameLayout root contains an ll_loading
 * LinearLayout. inflate builds the tree from the layout and hands the root to bind. bind requires
 * ll_loading, reuses the root as shimmerViewContainer, and when the child is missing reports its
 * resource name and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.shimmer.ShimmerFrameLayout;

import unnamed.ErrorReporter3;

public final class StoryDetailShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  public StoryDetailShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout llLoading, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryDetailShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryDetailShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and an attach requested through attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.story_detail_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryDetailShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_loading is the only ID looked up, so it is the only name that can appear in the
      // missing-view report.
      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      // The root doubles as shimmerViewContainer, so that field and getRoot() return the same
      // object, and a root of any other type fails this cast.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

      return new StoryDetailShimmerBinding((ShimmerFrameLayout) rootView, llLoading,
          shimmerViewContainer);
    }
    // A required child view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
