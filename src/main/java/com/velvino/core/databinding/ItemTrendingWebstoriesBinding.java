/*
 * Wraps the inflated item_trending_webstories layout, whose root is a LinearLayout, and exposes
 * its card, subline text, two images, styled title and frame layout as final fields. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by ID in a fixed
 * order and builds the binding only when every child is found. The root LinearLayout is also
 * stored as mainConstraintLayout, so that field and getRoot return the same object.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class ItemTrendingWebstoriesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind passes this same view as
   * mainConstraintLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout mainConstraintLayout;

  @NonNull
  public final AppCompatTextView newsItemSubline;

  @NonNull
  public final ImageView newsWidgetImage;

  @NonNull
  public final ImageView newsWidgetImageBackground;

  @NonNull
  public final StyledTextView storyTitle;

  @NonNull
  public final FrameLayout webStoriesFrameLayout;

  public ItemTrendingWebstoriesBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout mainConstraintLayout,
      @NonNull AppCompatTextView newsItemSubline, @NonNull ImageView newsWidgetImage,
      @NonNull ImageView newsWidgetImageBackground, @NonNull StyledTextView storyTitle,
      @NonNull FrameLayout webStoriesFrameLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.mainConstraintLayout = mainConstraintLayout;
    this.newsItemSubline = newsItemSubline;
    this.newsWidgetImage = newsWidgetImage;
    this.newsWidgetImageBackground = newsWidgetImageBackground;
    this.storyTitle = storyTitle;
    this.webStoriesFrameLayout = webStoriesFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendingWebstoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingWebstoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and inflate returns the
    // layout's own root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_trending_webstories, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; the root is added as its
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendingWebstoriesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first absent child; e.g.
    // with cardView found but news_item_subline missing, the report names news_item_subline and
    // the later views are never searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root itself fills this field, so it is cast rather than searched for and cannot be the
      // reported ID; a root of another type throws ClassCastException here.
      LinearLayout mainConstraintLayout = (LinearLayout) rootView;

      id = R.id.news_item_subline;
      AppCompatTextView newsItemSubline = ViewBindings.findChildViewById(rootView, id);
      if (newsItemSubline == null) {
        break missingId;
      }

      id = R.id.news_widget_image;
      ImageView newsWidgetImage = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetImage == null) {
        break missingId;
      }

      id = R.id.news_widget_image_background;
      ImageView newsWidgetImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetImageBackground == null) {
        break missingId;
      }

      id = R.id.story_title;
      StyledTextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      id = R.id.webStoriesFrameLayout;
      FrameLayout webStoriesFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (webStoriesFrameLayout == null) {
        break missingId;
      }

      return new ItemTrendingWebstoriesBinding((LinearLayout) rootView, cardView,
          mainConstraintLayout, newsItemSubline, newsWidgetImage, newsWidgetImageBackground,
          storyTitle, webStoriesFrameLayout);
    }
    // Converts the numeric id into its fully qualified package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportNull("Missing required view with ID: ".concat(missingId));
    // Reached only if ErrorReporter3.reportNull returns, in which case the caller receives null.
    return null;
  }
}
