/*
 * Holds typed references to the views of the fragment_trending_photo_wiget_item layout, so callers
 * reach each view through a field instead of looking it up by ID. Both inflate overloads build the
 * view tree and pass it to bind. bind finds 18 required views beneath the root in a fixed order.
 * Only when every one is present does it hand them, with the root, to the constructor. A missing
 * view stops the search at that view and ends in a report and a thrown NullPointerException, so a
 * returned binding has every field set.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class FragmentTrendingPhotoWigetItemBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it as a
   * RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and is assigned once by the constructor; when the binding is built
   * through bind, none is null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView continueWatchingDelete;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconSpotlight;

  @NonNull
  public final AppCompatTextView imageCount;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final LinearLayout layoutPhotoCount;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final AppCompatTextView newsItemSubline;

  @NonNull
  public final ImageView newsWidgetImage;

  @NonNull
  public final StyledTextView newsWidgetbottomText;

  @NonNull
  public final StyledTextView newsWidgettopText;

  @NonNull
  public final AppCompatTextView photoCount;

  /**
   * thumbVideoLayout is a Media3 PlayerView, and this class attaches no player to it; the binding
   * only holds the reference.
   */
  @NonNull
  public final PlayerView thumbVideoLayout;

  @NonNull
  public final RelativeLayout trendingContainer;

  @NonNull
  public final StyledTextView trendingPos;

  @NonNull
  public final ProgressBar watchProgressbar;

  @NonNull
  public final ImageView widgetTypeIndicator;

  public FragmentTrendingPhotoWigetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView continueWatchingDelete,
      @NonNull LinearLayout headerLayout, @NonNull ImageView iconSpotlight,
      @NonNull AppCompatTextView imageCount, @NonNull ImageView ivCamera,
      @NonNull LinearLayout layoutPhotoCount, @NonNull FrameLayout mainFrameLayout,
      @NonNull AppCompatTextView newsItemSubline, @NonNull ImageView newsWidgetImage,
      @NonNull StyledTextView newsWidgetbottomText, @NonNull StyledTextView newsWidgettopText,
      @NonNull AppCompatTextView photoCount, @NonNull PlayerView thumbVideoLayout,
      @NonNull RelativeLayout trendingContainer, @NonNull StyledTextView trendingPos,
      @NonNull ProgressBar watchProgressbar, @NonNull ImageView widgetTypeIndicator) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.continueWatchingDelete = continueWatchingDelete;
    this.headerLayout = headerLayout;
    this.iconSpotlight = iconSpotlight;
    this.imageCount = imageCount;
    this.ivCamera = ivCamera;
    this.layoutPhotoCount = layoutPhotoCount;
    this.mainFrameLayout = mainFrameLayout;
    this.newsItemSubline = newsItemSubline;
    this.newsWidgetImage = newsWidgetImage;
    this.newsWidgetbottomText = newsWidgetbottomText;
    this.newsWidgettopText = newsWidgettopText;
    this.photoCount = photoCount;
    this.thumbVideoLayout = thumbVideoLayout;
    this.trendingContainer = trendingContainer;
    this.trendingPos = trendingPos;
    this.watchProgressbar = watchProgressbar;
    this.widgetTypeIndicator = widgetTypeIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendingPhotoWigetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; with a null parent the inflater has no parent to
    // build layout params for the root, so the root's own layout_ attributes are not applied
    // through this form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendingPhotoWigetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root from it without adding the root yet; the add happens just below only when asked, and
    // bind runs on the root either way.
    View root = inflater.inflate(R.layout.fragment_trending_photo_wiget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is given the inflated root itself, not the parent, so the lookups search only this
    // item's views.
    return bind(root);
  }

  @NonNull
  public static FragmentTrendingPhotoWigetItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed; each step sets it before its lookup for this reason.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with one
    // break, skipping the remaining lookups and the constructor call.
    // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
    // none has the ID.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.continueWatching_delete;
      AppCompatImageView continueWatchingDelete = ViewBindings.findChildViewById(rootView, id);
      if (continueWatchingDelete == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      // Example: with card_view and continueWatching_delete found but header_layout absent, this
      // break leaves id at R.id.header_layout, so the message names header_layout and the views
      // after it are never looked up.
      if (headerLayout == null) {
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

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.layout_photo_count;
      LinearLayout layoutPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoCount == null) {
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

      id = R.id.news_widgetbottom_text;
      StyledTextView newsWidgetbottomText = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetbottomText == null) {
        break missingId;
      }

      id = R.id.news_widgettop_text;
      StyledTextView newsWidgettopText = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgettopText == null) {
        break missingId;
      }

      id = R.id.photo_count;
      AppCompatTextView photoCount = ViewBindings.findChildViewById(rootView, id);
      if (photoCount == null) {
        break missingId;
      }

      id = R.id.thumb_video_layout;
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      id = R.id.trending_container;
      RelativeLayout trendingContainer = ViewBindings.findChildViewById(rootView, id);
      if (trendingContainer == null) {
        break missingId;
      }

      id = R.id.trending_pos;
      StyledTextView trendingPos = ViewBindings.findChildViewById(rootView, id);
      if (trendingPos == null) {
        break missingId;
      }

      id = R.id.watch_progressbar;
      ProgressBar watchProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (watchProgressbar == null) {
        break missingId;
      }

      id = R.id.widget_type_indicator;
      ImageView widgetTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (widgetTypeIndicator == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException even after all 18 views were found.
      return new FragmentTrendingPhotoWigetItemBinding((RelativeLayout) rootView, cardView,
          continueWatchingDelete, headerLayout, iconSpotlight, imageCount, ivCamera,
          layoutPhotoCount, mainFrameLayout, newsItemSubline, newsWidgetImage, newsWidgetbottomText,
          newsWidgettopText, photoCount, thumbVideoLayout, trendingContainer, trendingPos,
          watchProgressbar, widgetTypeIndicator);
    }
    // getResourceName turns the numeric ID into the "package:type/entry" form, so the message
    // reads like "package:id/header_layout" rather than a bare number; it throws
    // Resources.NotFoundException if the ID is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message goes to ErrorReporter3.report and is then thrown as a NullPointerException, so
    // bind and both inflate overloads never return null.
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
