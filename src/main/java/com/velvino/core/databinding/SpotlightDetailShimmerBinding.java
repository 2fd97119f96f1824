/*
 * Wraps the spotlight_detail_shimmer layout, whose root is a ShimmerFrameLayout, and exposes the
 * root and its ll_loading child as fields. The inflate overloads inflate the layout and pass it to
 * bind. bind finds ll_loading by ID, reuses the cast root as spotlightShimmerViewContainer, and
 * reports and returns null when the child is missing.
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

public final class SpotlightDetailShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ShimmerFrameLayout spotlightShimmerViewContainer;

  public SpotlightDetailShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout llLoading,
      @NonNull ShimmerFrameLayout spotlightShimmerViewContainer) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.spotlightShimmerViewContainer = spotlightShimmerViewContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotlightDetailShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotlightDetailShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and is added to parent afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.spotlight_detail_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotlightDetailShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      // This view is not looked up by ID because it is the root itself, so the root must be a
      // ShimmerFrameLayout or this cast throws ClassCastException.
      ShimmerFrameLayout spotlightShimmerViewContainer = (ShimmerFrameLayout) rootView;

      return new SpotlightDetailShimmerBinding((ShimmerFrameLayout) rootView, llLoading,
          spotlightShimmerViewContainer);
    }
    // A required child view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
