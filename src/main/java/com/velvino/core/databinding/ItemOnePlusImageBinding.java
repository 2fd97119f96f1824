/*
 * Holds typed references into the item_one_plus_image layout: a ConstraintLayout root containing a
 * card, a blur frame, several ImageViews, a text column, a StyledTextView and a media3 PlayerView.
 * inflate builds the view tree and hands its root to bind. bind takes the root itself as
 * clOnePlusMain, then resolves the other eleven children by id in field order. Every field is
 * final and set once in the constructor, so different views need a new binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class ItemOnePlusImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object that getRoot returns, because bind assigns the cast root view here
   * instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout clOnePlusMain;

  @NonNull
  public final CardView containerCardView;

  @NonNull
  public final FrameLayout frameLayoutBlur;

  @NonNull
  public final ImageView iconSpotlight;

  @NonNull
  public final ImageView imvOnePlus;

  @NonNull
  public final LinearLayout linearLayoutText;

  @NonNull
  public final ImageView newsWidgetImage;

  @NonNull
  public final ImageView newsWidgetImageBackground;

  @NonNull
  public final StyledTextView newsWidgetText;

  /**
   * Declared as an androidx.media3 PlayerView, so the layout's thumb_video_layout element must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final PlayerView thumbVideoLayout;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final ImageView widgetTypeIndicator;

  public ItemOnePlusImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOnePlusMain, @NonNull CardView containerCardView,
      @NonNull FrameLayout frameLayoutBlur, @NonNull ImageView iconSpotlight,
      @NonNull ImageView imvOnePlus, @NonNull LinearLayout linearLayoutText,
      @NonNull ImageView newsWidgetImage, @NonNull ImageView newsWidgetImageBackground,
      @NonNull StyledTextView newsWidgetText, @NonNull PlayerView thumbVideoLayout,
      @NonNull View viewSeparator, @NonNull ImageView widgetTypeIndicator) {
    this.rootView = rootView;
    this.clOnePlusMain = clOnePlusMain;
    this.containerCardView = containerCardView;
    this.frameLayoutBlur = frameLayoutBlur;
    this.iconSpotlight = iconSpotlight;
    this.imvOnePlus = imvOnePlus;
    this.linearLayoutText = linearLayoutText;
    this.newsWidgetImage = newsWidgetImage;
    this.newsWidgetImageBackground = newsWidgetImageBackground;
    this.newsWidgetText = newsWidgetText;
    this.thumbVideoLayout = thumbVideoLayout;
    this.viewSeparator = viewSeparator;
    this.widgetTypeIndicator = widgetTypeIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnePlusImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root carries no parent-derived layout params and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnePlusImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, not the
    // parent. Attaching is done afterwards with addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_one_plus_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnePlusImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root serves as its own clOnePlusMain, so no lookup or id is recorded for it. A root
      // that is not a ConstraintLayout throws ClassCastException here, before any child lookup.
      ConstraintLayout clOnePlusMain = (ConstraintLayout) rootView;

      id = R.id.container_card_view;
      // findChildViewById returns a generically typed result. A view with this id but a different
      // class therefore fails with ClassCastException at the assignment instead of taking the
      // missing-view path.
      CardView containerCardView = ViewBindings.findChildViewById(rootView, id);
      if (containerCardView == null) {
        break missingId;
      }

      id = R.id.frameLayoutBlur;
      FrameLayout frameLayoutBlur = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBlur == null) {
        break missingId;
      }

      id = R.id.icon_spotlight;
      ImageView iconSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (iconSpotlight == null) {
        break missingId;
      }

      id = R.id.imv_one_plus;
      ImageView imvOnePlus = ViewBindings.findChildViewById(rootView, id);
      if (imvOnePlus == null) {
        break missingId;
      }

      id = R.id.linearLayoutText;
      LinearLayout linearLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutText == null) {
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

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are absent only the first one in this
      // sequence is reported; container_card_view would be named before widget_type_indicator.
      id = R.id.widget_type_indicator;
      ImageView widgetTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (widgetTypeIndicator == null) {
        break missingId;
      }

      return new ItemOnePlusImageBinding((ConstraintLayout) rootView, clOnePlusMain,
          containerCardView, frameLayoutBlur, iconSpotlight, imvOnePlus, linearLayoutText,
          newsWidgetImage, newsWidgetImageBackground, newsWidgetText, thumbVideoLayout,
          viewSeparator, widgetTypeIndicator);
    }
    // Reached only through a break, with id naming the failed lookup. getResourceName turns that
    // id into its full resource name for the message.
    ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
