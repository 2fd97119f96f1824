/*
 * Binds the fragment_search_video_lisitng layout, a RelativeLayout root with a count TextView,
 * into final fields; the class and layout names keep that spelling. The inflate overloads create
 * the view tree and pass its root to bind. bind fills parentLayout from the root and finds
 * search_video_count by ID. A missing count view is reported through ErrorReporter3 and raised as
 * a NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentSearchVideoLisitngBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView, because bind sets both from the root.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView searchVideoCount;

  public FragmentSearchVideoLisitngBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parentLayout, @NonNull TextView searchVideoCount) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.searchVideoCount = searchVideoCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchVideoLisitngBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchVideoLisitngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, and the explicit addView below attaches the
    // view when requested.
    View root = inflater.inflate(R.layout.fragment_search_video_lisitng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchVideoLisitngBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly as parentLayout, so no ID lookup is needed; a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      // id is set before the lookup so that, on failure, the report names this view.
      id = R.id.search_video_count;
      TextView searchVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (searchVideoCount == null) {
        break missingId;
      }

      return new FragmentSearchVideoLisitngBinding((RelativeLayout) rootView, parentLayout,
          searchVideoCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // With this throw, bind returns a binding or fails, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
