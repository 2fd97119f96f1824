/*
 * Holds typed references to the views of the channel_list_nested_item layout so callers reach them
 * through fields instead of repeated lookups. inflate builds the view tree from the layout and
 * hands its root to bind, which finds each required child, reuses the root as
 * mainConstraintLayout, and passes everything to the constructor. bind can also be called directly
 * on a tree that already exists. Every field is final and set once in the constructor, so a
 * binding keeps the references it was built with for its whole life.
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

/**
 * Implements ViewBinding so code that only knows the interface can still get the root through
 * getRoot.
 */
public final class ChannelListNestedItemBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout; it is private and reached only through getRoot.
   */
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

  /**
   * Not found by ID: bind assigns the root itself here, so this is the same object that getRoot
   * returns.
   */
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
  public final ConstraintLayout outerConstraintLayout;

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
   * Stores each argument as given, with no lookup or check; bind supplies these arguments only
   * after each one has been found.
   */
  public ChannelListNestedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewThumbnail, @NonNull ImageView iconSpotlight,
      @NonNull ImageView itemThumbnail, @NonNull AppCompatTextView itemTitle,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout mainConstraintLayout,
      @NonNull AppCompatTextView newsItemSubline, @NonNull AppCompatImageView newsSlugIcon,
      @NonNull AppCompatTextView newsSlugText, @NonNull ImageView newsWidgetImage,
      @NonNull ImageView newsWidgetImageBackground, @NonNull LinearLayout opinionTextHolder,
      @NonNull ConstraintLayout outerConstraintLayout, @NonNull PlayerView thumbVideoLayout,
      @NonNull ConstraintLayout thumbnailHolder, @NonNull ConstraintLayout verticalHolder,
      @NonNull View viewSeparator, @NonNull FrameLayout webStoriesFrameLayout) {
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
    this.outerConstraintLayout = outerConstraintLayout;
    this.thumbVideoLayout = thumbVideoLayout;
    this.thumbnailHolder = thumbnailHolder;
    this.verticalHolder = verticalHolder;
    this.viewSeparator = viewSeparator;
    this.webStoriesFrameLayout = webStoriesFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is also the object held in
    // mainConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ChannelListNestedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached; the
    // caller adds it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelListNestedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params here.
    // inflate with attach true would return the parent rather than the layout's root, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.channel_list_nested_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is detected only once the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order. id is set before every lookup, so a break
   * leaves id naming the first view that was not found. Its resource name goes to ErrorReporter3
   * and a NullPointerException naming it is thrown.
   */
  @NonNull
  public static ChannelListNestedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Worked case: if card_view_thumbnail and icon_spotlight are found but item_thumbnail is
      // not, the block breaks with id still set to R.id.item_thumbnail, that name is reported, and
      // the later IDs are never checked.
      id = R.id.card_view_thumbnail;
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

      // The root stands in for mainConstraintLayout without a lookup. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout, and that happens before the
      // remaining children are checked.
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

      id = R.id.outerConstraintLayout;
      ConstraintLayout outerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (outerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.thumb_video_layout;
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

      // Reached only when all seventeen lookups succeed. The root is cast again here, so the same
      // object is passed both as rootView and as mainConstraintLayout.
      return new ChannelListNestedItemBinding((ConstraintLayout) rootView, cardViewThumbnail,
          iconSpotlight, itemThumbnail, itemTitle, linearLayout, mainConstraintLayout,
          newsItemSubline, newsSlugIcon, newsSlugText, newsWidgetImage, newsWidgetImageBackground,
          opinionTextHolder, outerConstraintLayout, thumbVideoLayout, thumbnailHolder,
          verticalHolder, viewSeparator, webStoriesFrameLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, so the report and the
    // exception message name the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // The report is made before the throw, so it is recorded even when a caller catches the
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
