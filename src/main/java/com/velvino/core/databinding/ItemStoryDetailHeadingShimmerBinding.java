/*
 * Gives typed access to the item_story_detail_heading_shimmer layout, whose LinearLayout root must
 * contain a view with id view_small. The one-argument inflate delegates with no parent. Both
 * overloads end in bind, which returns a binding when view_small resolves and otherwise reports
 * that id's resource name and returns null.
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

import unnamed.ErrorReporter3;

public final class ItemStoryDetailHeadingShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewSmall;

  public ItemStoryDetailHeadingShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull View viewSmall) {
    this.rootView = rootView;
    this.viewSmall = viewSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryDetailHeadingShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no layout params generated by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryDetailHeadingShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_story_detail_heading_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryDetailHeadingShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is one required id, so a failed lookup here always reports view_small.
      id = R.id.view_small;
      View viewSmall = ViewBindings.findChildViewById(rootView, id);
      if (viewSmall == null) {
        break missingId;
      }

      return new ItemStoryDetailHeadingShimmerBinding((LinearLayout) rootView, viewSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
