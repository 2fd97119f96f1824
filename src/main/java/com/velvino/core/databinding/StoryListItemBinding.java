/*
 * Binds the story_list_item layout to typed references: its root RelativeLayout and eighteen child
 * views. Callers either inflate the layout through one of the two inflate overloads, both of which
 * end in bind, or pass an already inflated root straight to bind. bind looks up each child by ID
 * in a fixed order. It builds the binding only when every lookup succeeds, and otherwise reports
 * the first ID it could not find. Every field is final and set once in the constructor, so a
 * binding keeps the same views for its whole life.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public final class StoryListItemBinding implements ViewBinding {
  /**
   * Root of the layout, private and reached through getRoot. It is typed as RelativeLayout because
   * bind casts the root it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconSpotlight;

  @NonNull
  public final ImageView itemThumbnail;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatImageView ivWebStories;

  /**
   * Stored as a ConstraintLayout, so the view under R.id.linear_layout must be of that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final RelativeLayout listingLayout;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final FrameLayout mainTitleLayout;

  @NonNull
  public final ConstraintLayout newConstraintLayout;

  @NonNull
  public final AppCompatTextView newsItemOpinion;

  @NonNull
  public final AppCompatTextView newsItemSubline;

  @NonNull
  public final ImageView newsWidgetImage;

  @NonNull
  public final ImageView newsWidgetImageBackground;

  @NonNull
  public final PlayerView thumbVideoLayout;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final FrameLayout webStoriesFrameLayout;

  @NonNull
  public final ImageView widgetTypeIndicator;

  /**
   * Stores the views it is given and does no lookup or null check of its own. Only bind guarantees
   * that each argument was actually found, so direct callers must supply non-null views
   * themselves.
   */
  public StoryListItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView iconSpotlight, @NonNull ImageView itemThumbnail,
      @NonNull AppCompatTextView itemTitle, @NonNull AppCompatImageView ivWebStories,
      @NonNull ConstraintLayout linearLayout, @NonNull RelativeLayout listingLayout,
      @NonNull LinearLayout llIcon, @NonNull FrameLayout mainTitleLayout,
      @NonNull ConstraintLayout newConstraintLayout, @NonNull AppCompatTextView newsItemOpinion,
      @NonNull AppCompatTextView newsItemSubline, @NonNull ImageView newsWidgetImage,
      @NonNull ImageView newsWidgetImageBackground, @NonNull PlayerView thumbVideoLayout,
      @NonNull View viewSeparator, @NonNull FrameLayout webStoriesFrameLayout,
      @NonNull ImageView widgetTypeIndicator) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconSpotlight = iconSpotlight;
    this.itemThumbnail = itemThumbnail;
    this.itemTitle = itemTitle;
    this.ivWebStories = ivWebStories;
    this.linearLayout = linearLayout;
    this.listingLayout = listingLayout;
    this.llIcon = llIcon;
    this.mainTitleLayout = mainTitleLayout;
    this.newConstraintLayout = newConstraintLayout;
    this.newsItemOpinion = newsItemOpinion;
    this.newsItemSubline = newsItemSubline;
    this.newsWidgetImage = newsWidgetImage;
    this.newsWidgetImageBackground = newsWidgetImageBackground;
    this.thumbVideoLayout = thumbVideoLayout;
    this.viewSeparator = viewSeparator;
    this.webStoriesFrameLayout = webStoriesFrameLayout;
    this.widgetTypeIndicator = widgetTypeIndicator;
  }

  /**
   * Returns the same object that bind received as rootView, which is the view a caller adds to a
   * container or list.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static StoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so LayoutInflater builds layout params from it
    // without attaching. Inflating with attachToRoot true would return parent rather than the
    // layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.story_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: a null lookup breaks out to the error path
    // below, and only a full set of views reaches the return inside the block.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Example: if card_view is found but icon_spotlight is not, the block is left here with id
      // equal to R.id.icon_spotlight, and none of the later lookups run.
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

      id = R.id.iv_web_stories;
      AppCompatImageView ivWebStories = ViewBindings.findChildViewById(rootView, id);
      if (ivWebStories == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.listing_layout;
      RelativeLayout listingLayout = ViewBindings.findChildViewById(rootView, id);
      if (listingLayout == null) {
        break missingId;
      }

      id = R.id.llIcon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.main_title_layout;
      FrameLayout mainTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleLayout == null) {
        break missingId;
      }

      id = R.id.newConstraintLayout;
      ConstraintLayout newConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (newConstraintLayout == null) {
        break missingId;
      }

      id = R.id.news_item_opinion;
      AppCompatTextView newsItemOpinion = ViewBindings.findChildViewById(rootView, id);
      if (newsItemOpinion == null) {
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

      // The root is cast only after all eighteen lookups have succeeded, so a root that is not a
      // RelativeLayout throws ClassCastException here and not earlier.
      return new StoryListItemBinding((RelativeLayout) rootView, cardView, iconSpotlight,
          itemThumbnail, itemTitle, ivWebStories, linearLayout, listingLayout, llIcon,
          mainTitleLayout, newConstraintLayout, newsItemOpinion, newsItemSubline, newsWidgetImage,
          newsWidgetImageBackground, thumbVideoLayout, viewSeparator, webStoriesFrameLayout,
          widgetTypeIndicator);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/icon_spotlight".
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if ErrorReporter3.fail returns, in which case the caller gets null instead of a
    // binding.
    return null;
  }
}
