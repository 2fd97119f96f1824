/*
 * Gives typed access to the ratings_layout views: a LinearLayout root and two StyledTextViews,
 * dismiss_rating and rate. inflate builds the tree and calls bind, which finds dismiss_rating and
 * then rate, constructing the binding when both exist. If one is absent, its resource name is
 * passed to ErrorReporter3.reportError and bind returns null.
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
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class RatingsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledTextView dismissRating;

  @NonNull
  public final StyledTextView rate;

  public RatingsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull StyledTextView dismissRating, @NonNull StyledTextView rate) {
    this.rootView = rootView;
    this.dismissRating = dismissRating;
    this.rate = rate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, the type bind cast it to.
    return rootView;
  }

  @NonNull
  public static RatingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ratings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dismiss_rating;
      StyledTextView dismissRating = ViewBindings.findChildViewById(rootView, id);
      if (dismissRating == null) {
        break missingId;
      }

      // Reached only after dismiss_rating was found. Reassigning id here means a missing rate is
      // what gets reported; for example, a layout lacking only rate yields a message naming rate.
      id = R.id.rate;
      StyledTextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      return new RatingsLayoutBinding((LinearLayout) rootView, dismissRating, rate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
