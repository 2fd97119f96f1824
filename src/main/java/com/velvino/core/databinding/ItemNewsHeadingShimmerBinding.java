/*
 * Binds item_news_heading_shimmer, a LinearLayout root with two plain Views, view_large and
 * view_small. inflate builds the tree and calls bind. bind looks both Views up in that order. It
 * returns a holder only if both are found. Otherwise it reports the missing id's resource name
 * through ErrorReporter3.report and throws a NullPointerException carrying the same text.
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

public final class ItemNewsHeadingShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewLarge;

  @NonNull
  public final View viewSmall;

  public ItemNewsHeadingShimmerBinding(@NonNull LinearLayout rootView, @NonNull View viewLarge,
      @NonNull View viewSmall) {
    this.rootView = rootView;
    this.viewLarge = viewLarge;
    this.viewSmall = viewSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsHeadingShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHeadingShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching is done separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_news_heading_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHeadingShimmerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // view_large is checked first; if it is absent, id stays R.id.view_large and view_small is not
    // looked up.
    missingId: {
      id = R.id.view_large;
      View viewLarge = ViewBindings.findChildViewById(rootView, id);
      if (viewLarge == null) {
        break missingId;
      }

      id = R.id.view_small;
      View viewSmall = ViewBindings.findChildViewById(rootView, id);
      if (viewSmall == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new ItemNewsHeadingShimmerBinding((LinearLayout) rootView, viewLarge, viewSmall);
    }
    // Builds the package:type/entry name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // The same message is thrown after being reported, so bind never returns without both Views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
