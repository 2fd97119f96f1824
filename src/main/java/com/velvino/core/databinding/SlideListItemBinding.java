/*
 * Binds the slide list item layout: a ConstraintLayout root holding thumbnail, title, slug,
 * subline, widget-image, video, separator and frame views. inflate() builds the tree from
 * R.layout.slide_list_item and passes the root to bind(). bind() looks up sixteen children by id
 * in a fixed order and takes mainConstraintLayout from the root itself. It then stores all of
 * them, with the root, in eighteen final fields. A missing child is reported by resource name and
 * ends bind() with a NullPointerException.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class SlideListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewThumbnail;

  @NonNull
  public final ImageView iconSpotlight;

  @NonNull
  public final ImageView itemThumbnail;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final AppCompatTextView newsItemSubline;

  @NonNull
  public final AppCompatImageView newsSlugIcon;

  @NonNull
  public final AppCompatTextView newsSlugText;

  @NonNull
  public final ImageView newsWidgetImage;

  @NonNull
  public final ImageView newsWidgetImageBackground;

  @NonNull
  public final LinearLayout opinionTextHolder;

  @NonNull
  public final PlayerView thumbVideoLayout;

  @NonNull
  public final ConstraintLayout thumbnailHolder;

  @NonNull
  public final ConstraintLayout verticalHolder;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final FrameLayout webStoriesFrameLayout;

  /**
   * Takes eighteen views and only stores them. bind() passes the same ConstraintLayout object for
   * both rootView and mainConstraintLayout.
   */
  public SlideListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewThumbnail, @NonNull ImageView iconSpotlight,
      @NonNull ImageView itemThumbnail, @NonNull AppCompatTextView itemTitle,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout mainConstraintLayout,
      @NonNull AppCompatTextView newsItemSubline, @NonNull AppCompatImageView newsSlugIcon,
      @NonNull AppCompatTextView newsSlugText, @NonNull ImageView newsWidgetImage,
      @NonNull ImageView newsWidgetImageBackground, @NonNull LinearLayout opinionTextHolder,
      @NonNull PlayerView thumbVideoLayout, @NonNull ConstraintLayout thumbnailHolder,
      @NonNull ConstraintLayout verticalHolder, @NonNull View viewSeparator,
      @NonNull FrameLayout webStoriesFrameLayout) {
    this.rootView = rootView;
    this.cardViewThumbnail = cardViewThumbnail;
    this.iconSpotlight = iconSpotlight;
    this.itemThumbnail = itemThumbnail;
    this.itemTitle = itemTitle;
    this.linearLayout = linearLayout;
    this.mainConstraintLayout = mainConstraintLayout;
    this.newsItemSubline = newsItemSubline;
    this.newsSlugIcon = newsSlugIcon;
    this.newsSlugText = newsSlugText;
    this.newsWidgetImage = newsWidgetImage;
    this.newsWidgetImageBackground = newsWidgetImageBackground;
    this.opinionTextHolder = opinionTextHolder;
    this.thumbVideoLayout = thumbVideoLayout;
    this.thumbnailHolder = thumbnailHolder;
    this.verticalHolder = verticalHolder;
    this.viewSeparator = viewSeparator;
    this.webStoriesFrameLayout = webStoriesFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind(), which is the same object held in
    // mainConstraintLayout.
    return rootView;
  }

  @NonNull
  public static SlideListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params; the addView below
    // attaches the item when requested, and bind() runs on the same root either way.
    View root = inflater.inflate(R.layout.slide_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Each failed lookup breaks out with id still holding its resource id, and the lookups run in
    // the order written. For example, if both news_slug_text and webStoriesFrameLayout are absent,
    // news_slug_text is reported, because its break skips every later lookup.
    missingId: {
      id = R.id.card_view_thumbnail;
      // findChildViewById searches below rootView, never rootView itself. A matching child of
      // another class throws ClassCastException on this assignment instead of breaking out.
      CardView cardViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewThumbnail == null) {
        break missingId;
      }

      id = R.id.icon_spotlight;
      ImageView iconSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (iconSpotlight == null) {
        break missingId;
      }

      id = R.id.item_thumbnail;
      ImageView itemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemThumbnail == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Not looked up, because it is the root itself and findChildViewById would not match the
      // root. This step leaves id at linear_layout's value, cannot trigger the missing-id path,
      // and needs the root to be a ConstraintLayout.
      ConstraintLayout mainConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.news_item_subline;
      AppCompatTextView newsItemSubline = ViewBindings.findChildViewById(rootView, id);
      if (newsItemSubline == null) {
        break missingId;
      }

      id = R.id.news_slug_icon;
      AppCompatImageView newsSlugIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsSlugIcon == null) {
        break missingId;
      }

      id = R.id.news_slug_text;
      AppCompatTextView newsSlugText = ViewBindings.findChildViewById(rootView, id);
      if (newsSlugText == null) {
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

      id = R.id.opinion_text_holder;
      LinearLayout opinionTextHolder = ViewBindings.findChildViewById(rootView, id);
      if (opinionTextHolder == null) {
        break missingId;
      }

      id = R.id.thumb_video_layout;
      // A child with this id must be a media3 PlayerView; any other class fails the assignment
      // with ClassCastException.
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail_holder;
      ConstraintLayout thumbnailHolder = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailHolder == null) {
        break missingId;
      }

      id = R.id.vertical_holder;
      ConstraintLayout verticalHolder = ViewBindings.findChildViewById(rootView, id);
      if (verticalHolder == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.webStoriesFrameLayout;
      FrameLayout webStoriesFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (webStoriesFrameLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast root and mainConstraintLayout are
      // the same object.
      return new SlideListItemBinding((ConstraintLayout) rootView, cardViewThumbnail, iconSpotlight,
          itemThumbnail, itemTitle, linearLayout, mainConstraintLayout, newsItemSubline,
          newsSlugIcon, newsSlugText, newsWidgetImage, newsWidgetImageBackground, opinionTextHolder,
          thumbVideoLayout, thumbnailHolder, verticalHolder, viewSeparator, webStoriesFrameLayout);
    }
    // getResourceName maps the failing int id to its package:type/entry name, for example one
    // ending in id/thumb_video_layout when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // The same message is reported and then thrown as a NullPointerException, so bind() never
    // returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
