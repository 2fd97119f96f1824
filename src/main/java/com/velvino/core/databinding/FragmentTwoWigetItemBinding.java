/*
 * Turns the fragment_two_wiget_item layout into a holder of typed view references. The inflate
 * overloads build the view tree and hand its root to bind. bind looks up each required child by id
 * in a fixed order, and only when every lookup succeeds does it pass them, with the root, to the
 * constructor. The root must be a RelativeLayout; it is kept both as the value getRoot returns and
 * as trendingContainer. On the first failed lookup, bind sends a message naming that id to
 * ErrorReporter3.report and returns null, and that null flows back through both inflate overloads
 * to their callers.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

/**
 * The constructor does no lookup and no check and stores whatever it receives, so the non-null and
 * type guarantees come only from bind.
 */
public final class FragmentTwoWigetItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to RelativeLayout before storing it
   * here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewMain;

  @NonNull
  public final ImageView iconSpotlight;

  @NonNull
  public final AppCompatTextView imageCount;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final AppCompatTextView newsItemSubline;

  @NonNull
  public final ImageView newsWidgetImage;

  @NonNull
  public final ImageView newsWidgetImageBackground;

  @NonNull
  public final ImageView newsWidgetImageFront;

  @NonNull
  public final StyledTextView newsWidgetText;

  @NonNull
  public final PlayerView thumbVideoLayout;

  /**
   * Holds the very same object as rootView, because bind fills it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final RelativeLayout trendingContainer;

  @NonNull
  public final TextView trendingPos;

  @NonNull
  public final FrameLayout webStoriesFrameLayout;

  @NonNull
  public final ImageView widgetTypeIndicator;

  /**
   * Several parameters share a type, such as the five ImageViews, so swapping two arguments still
   * compiles; bind passes them in exactly this declared order.
   */
  public FragmentTwoWigetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewMain, @NonNull ImageView iconSpotlight,
      @NonNull AppCompatTextView imageCount, @NonNull FrameLayout mainFrameLayout,
      @NonNull AppCompatTextView newsItemSubline, @NonNull ImageView newsWidgetImage,
      @NonNull ImageView newsWidgetImageBackground, @NonNull ImageView newsWidgetImageFront,
      @NonNull StyledTextView newsWidgetText, @NonNull PlayerView thumbVideoLayout,
      @NonNull RelativeLayout trendingContainer, @NonNull TextView trendingPos,
      @NonNull FrameLayout webStoriesFrameLayout, @NonNull ImageView widgetTypeIndicator) {
    this.rootView = rootView;
    this.cardViewMain = cardViewMain;
    this.iconSpotlight = iconSpotlight;
    this.imageCount = imageCount;
    this.mainFrameLayout = mainFrameLayout;
    this.newsItemSubline = newsItemSubline;
    this.newsWidgetImage = newsWidgetImage;
    this.newsWidgetImageBackground = newsWidgetImageBackground;
    this.newsWidgetImageFront = newsWidgetImageFront;
    this.newsWidgetText = newsWidgetText;
    this.thumbVideoLayout = thumbVideoLayout;
    this.trendingContainer = trendingContainer;
    this.trendingPos = trendingPos;
    this.webStoriesFrameLayout = webStoriesFrameLayout;
    this.widgetTypeIndicator = widgetTypeIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoWigetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater creates no LayoutParams for the root, so any layout_
    // attributes on the root element have no effect until some later parent supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoWigetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams built from it; inflating with true
    // would return the parent instead of the new root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_two_wiget_item, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoWigetItemBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Every break jumps past the return to the reporting code below, so that code runs only when
    // some lookup failed.
    missingId: {
      id = R.id.cardViewMain;
      // findChildViewById yields null when no view with this id lies under rootView, and each such
      // null ends the lookups.
      CardView cardViewMain = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMain == null) {
        break missingId;
      }

      id = R.id.icon_spotlight;
      ImageView iconSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (iconSpotlight == null) {
        break missingId;
      }

      id = R.id.image_count;
      AppCompatTextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.main_frame_layout;
      FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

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

      id = R.id.news_widget_image_front;
      ImageView newsWidgetImageFront = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetImageFront == null) {
        break missingId;
      }

      id = R.id.news_widget_text;
      StyledTextView newsWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetText == null) {
        break missingId;
      }

      id = R.id.thumb_video_layout;
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      // No lookup is made here; a root that is not a RelativeLayout throws ClassCastException at
      // this cast, not through the missing-id path.
      RelativeLayout trendingContainer = (RelativeLayout) rootView;

      id = R.id.trending_pos;
      TextView trendingPos = ViewBindings.findChildViewById(rootView, id);
      if (trendingPos == null) {
        break missingId;
      }

      id = R.id.webStoriesFrameLayout;
      FrameLayout webStoriesFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (webStoriesFrameLayout == null) {
        break missingId;
      }

      id = R.id.widget_type_indicator;
      ImageView widgetTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (widgetTypeIndicator == null) {
        break missingId;
      }

      // rootView is cast again and passed as the root, so getRoot and trendingContainer return one
      // object.
      return new FragmentTwoWigetItemBinding((RelativeLayout) rootView, cardViewMain, iconSpotlight,
          imageCount, mainFrameLayout, newsItemSubline, newsWidgetImage, newsWidgetImageBackground,
          newsWidgetImageFront, newsWidgetText, thumbVideoLayout, trendingContainer, trendingPos,
          webStoriesFrameLayout, widgetTypeIndicator);
    }
    // Example: if every view up to news_widget_image is found but news_widget_image_background is
    // missing, id still equals R.id.news_widget_image_background, and getResourceName gives a name
    // of the form package:id/news_widget_image_background; the later ids are never checked, so
    // only the first missing one is named.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Callers of bind and of both inflate overloads receive null here rather than a binding.
    return null;
  }
}
