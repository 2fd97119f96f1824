/*
 * Turns the fragment_twonhalf_wiget_item layout into a holder of typed view references. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by id in a fixed order and calls the constructor only once all are found. The
 * RelativeLayout root doubles as trendingContainer. This layout requires a video_duration text
 * view and types newsWidgetImage as an AppCompatImageView. On the first missing id, bind reports
 * its resource name through ErrorReporter3.report and returns null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

/**
 * The constructor stores its arguments unchecked, so bind is where presence and types are
 * established.
 */
public final class FragmentTwonhalfWigetItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the inflated root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final AppCompatTextView newsItemSubline;

  /**
   * Typed as AppCompatImageView, so the view under news_widget_image in this layout must be of
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView newsWidgetImage;

  @NonNull
  public final ImageView newsWidgetImageBackground;

  @NonNull
  public final ImageView newsWidgetImageFront;

  @NonNull
  public final StyledTextView newsWidgetText;

  @NonNull
  public final PlayerView thumbVideoLayout;

  /**
   * Same object as rootView; bind takes it from the root itself, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout trendingContainer;

  @NonNull
  public final TextView trendingPos;

  @NonNull
  public final AppCompatTextView videoDuration;

  @NonNull
  public final FrameLayout webStoriesFrameLayout;

  @NonNull
  public final ImageView widgetTypeIndicator;

  /**
   * Arguments are taken positionally, and three of them are plain ImageViews, so their order must
   * match the field each is meant for.
   */
  public FragmentTwonhalfWigetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainFrameLayout, @NonNull AppCompatTextView newsItemSubline,
      @NonNull AppCompatImageView newsWidgetImage, @NonNull ImageView newsWidgetImageBackground,
      @NonNull ImageView newsWidgetImageFront, @NonNull StyledTextView newsWidgetText,
      @NonNull PlayerView thumbVideoLayout, @NonNull RelativeLayout trendingContainer,
      @NonNull TextView trendingPos, @NonNull AppCompatTextView videoDuration,
      @NonNull FrameLayout webStoriesFrameLayout, @NonNull ImageView widgetTypeIndicator) {
    this.rootView = rootView;
    this.mainFrameLayout = mainFrameLayout;
    this.newsItemSubline = newsItemSubline;
    this.newsWidgetImage = newsWidgetImage;
    this.newsWidgetImageBackground = newsWidgetImageBackground;
    this.newsWidgetImageFront = newsWidgetImageFront;
    this.newsWidgetText = newsWidgetText;
    this.thumbVideoLayout = thumbVideoLayout;
    this.trendingContainer = trendingContainer;
    this.trendingPos = trendingPos;
    this.videoDuration = videoDuration;
    this.webStoriesFrameLayout = webStoriesFrameLayout;
    this.widgetTypeIndicator = widgetTypeIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwonhalfWigetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no LayoutParams from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwonhalfWigetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, not the parent, while the
    // parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_twonhalf_wiget_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwonhalfWigetItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the reporting code after the block knows which view was
    // absent.
    int id;
    // Leaving this block by break skips the return and reaches the reporting code; a full set of
    // views leaves by the return instead.
    missingId: {
      id = R.id.main_frame_layout;
      // Null from this helper means no view with the id exists under rootView.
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
      AppCompatImageView newsWidgetImage = ViewBindings.findChildViewById(rootView, id);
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

      // A cast, not a lookup: a root of another type throws ClassCastException here.
      RelativeLayout trendingContainer = (RelativeLayout) rootView;

      id = R.id.trending_pos;
      TextView trendingPos = ViewBindings.findChildViewById(rootView, id);
      if (trendingPos == null) {
        break missingId;
      }

      id = R.id.video_duration;
      // Example: with every earlier view present and video_duration missing, the break leaves id
      // equal to R.id.video_duration, so that is the name reported, and webStoriesFrameLayout and
      // widget_type_indicator are never looked up.
      AppCompatTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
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

      // The same rootView is cast again for the root field, matching trendingContainer.
      return new FragmentTwonhalfWigetItemBinding((RelativeLayout) rootView, mainFrameLayout,
          newsItemSubline, newsWidgetImage, newsWidgetImageBackground, newsWidgetImageFront,
          newsWidgetText, thumbVideoLayout, trendingContainer, trendingPos, videoDuration,
          webStoriesFrameLayout, widgetTypeIndicator);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Null goes back through bind and both inflate overloads to the caller.
    return null;
  }
}
