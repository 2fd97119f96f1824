/*
 * Inflates threenhalf_widget_item, a RelativeLayout holding an AppCompatImageView and a
 * StyledTextView, and returns typed references to all three. inflate adds the root to parent only
 * after inflating, and only when asked. bind looks up the image and then the text by id, stops at
 * the first miss, and reuses the root itself as trendingContainer.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class ThreenhalfWidgetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView newsWidgetImage;

  @NonNull
  public final StyledTextView newsWidgetText;

  @NonNull
  public final RelativeLayout trendingContainer;

  public ThreenhalfWidgetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView newsWidgetImage, @NonNull StyledTextView newsWidgetText,
      @NonNull RelativeLayout trendingContainer) {
    this.rootView = rootView;
    this.newsWidgetImage = newsWidgetImage;
    this.newsWidgetText = newsWidgetText;
    this.trendingContainer = trendingContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreenhalfWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreenhalfWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.threenhalf_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreenhalfWidgetItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run image first, then text, so if both are missing only news_widget_image is
    // reported.
    missingId: {
      id = R.id.news_widget_image;
      AppCompatImageView newsWidgetImage = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetImage == null) {
        break missingId;
      }

      id = R.id.news_widget_text;
      StyledTextView newsWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetText == null) {
        break missingId;
      }

      // trendingContainer is the root view, so it needs no lookup and cannot be missing; the cast
      // needs the layout root to be a RelativeLayout.
      RelativeLayout trendingContainer = (RelativeLayout) rootView;

      return new ThreenhalfWidgetItemBinding((RelativeLayout) rootView, newsWidgetImage,
          newsWidgetText, trendingContainer);
    }
    // Turns the id left by the failed lookup into its resource name for ErrorReporter3.report,
    // then returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
