/*
 * Wraps the spotlight_recommended_view layout, a ConstraintLayout root that holds a RecyclerView
 * and an HtmlTextview title. bind takes an inflated root, looks up recommended_recycler_view and
 * then recommended_title, and returns a binding whose constraintLayoutRecommended field is the
 * root itself. The two inflate overloads only inflate the layout and delegate to bind. When a
 * child is missing, its resource name is reported and null is returned.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;

import unnamed.ErrorReporter3;

public final class SpotlightRecommendedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutRecommended;

  @NonNull
  public final RecyclerView recommendedRecyclerView;

  @NonNull
  public final HtmlTextview recommendedTitle;

  public SpotlightRecommendedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutRecommended,
      @NonNull RecyclerView recommendedRecyclerView, @NonNull HtmlTextview recommendedTitle) {
    this.rootView = rootView;
    this.constraintLayoutRecommended = constraintLayoutRecommended;
    this.recommendedRecyclerView = recommendedRecyclerView;
    this.recommendedTitle = recommendedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotlightRecommendedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotlightRecommendedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; the view is attached, if at all, on the
    // next step.
    View root = inflater.inflate(R.layout.spotlight_recommended_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotlightRecommendedViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned, which works because every break below follows an
      // id assignment; a root that is not a ConstraintLayout throws ClassCastException here
      // instead of being reported.
      ConstraintLayout constraintLayoutRecommended = (ConstraintLayout) rootView;

      id = R.id.recommended_recycler_view;
      RecyclerView recommendedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRecyclerView == null) {
        break missingId;
      }

      // This lookup runs only after the recycler view is found, so if both children are missing
      // only recommended_recycler_view is reported.
      id = R.id.recommended_title;
      HtmlTextview recommendedTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTitle == null) {
        break missingId;
      }

      return new SpotlightRecommendedViewBinding((ConstraintLayout) rootView,
          constraintLayoutRecommended, recommendedRecyclerView, recommendedTitle);
    }
    // A required child view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
