/*
 * Binds the category-list widget item layout to an image, a styled text view and a divider found
 * by id, and exposes its LinearLayout root a second time as trendingContainer. inflate produces
 * the root, and bind resolves the three children in order, reporting the resource name of the
 * first absent one through ErrorReporter3.report.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class FragmentCategorylistWigetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView categorylistImg;

  @NonNull
  public final StyledTextView newsWidgetText;

  /**
   * Typed as plain View, so any view with this id satisfies the lookup whatever its class.
   */
  @NonNull
  public final View numberlistDiv;

  @NonNull
  public final LinearLayout trendingContainer;

  /**
   * bind passes the same root object as both rootView and trendingContainer.
   */
  public FragmentCategorylistWigetItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView categorylistImg, @NonNull StyledTextView newsWidgetText,
      @NonNull View numberlistDiv, @NonNull LinearLayout trendingContainer) {
    this.rootView = rootView;
    this.categorylistImg = categorylistImg;
    this.newsWidgetText = newsWidgetText;
    this.numberlistDiv = numberlistDiv;
    this.trendingContainer = trendingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategorylistWigetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategorylistWigetItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_categorylist_wiget_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategorylistWigetItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.categorylist_img;
      // The generic lookup casts unchecked, so a view with this id but of another class surfaces
      // as a ClassCastException here, not as a missing-id report.
      AppCompatImageView categorylistImg = ViewBindings.findChildViewById(rootView, id);
      if (categorylistImg == null) {
        break missingId;
      }

      id = R.id.news_widget_text;
      StyledTextView newsWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetText == null) {
        break missingId;
      }

      id = R.id.numberlist_div;
      View numberlistDiv = ViewBindings.findChildViewById(rootView, id);
      if (numberlistDiv == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it can never trigger the report. Because it
      // comes after the three lookups, a root that is not a LinearLayout fails only once they have
      // all succeeded.
      LinearLayout trendingContainer = (LinearLayout) rootView;

      return new FragmentCategorylistWigetItemBinding((LinearLayout) rootView, categorylistImg,
          newsWidgetText, numberlistDiv, trendingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
