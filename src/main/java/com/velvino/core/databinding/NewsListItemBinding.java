/*
 * Holds references to the 25 child views of the news_list_item layout and to its RelativeLayout
 * root, so callers reach each view through a field instead of repeated id lookups. Building one
 * runs inflate, then bind, then the constructor. inflate creates the view tree. bind looks up
 * every child by id in a fixed order and stops at the first one that is absent. Only a fully
 * resolved set reaches the constructor. The fields are final and set once, so a binding stays tied
 * to the one tree it was built from.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class NewsListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewWebStories;

  @NonNull
  public final ImageView iconSpotlight;

  @NonNull
  public final LinearLayout itemRatingsHolder;

  @NonNull
  public final AppCompatImageView itemThumbnail;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final AppCompatImageView ivWebStories;

  @NonNull
  public final LinearLayout linearLayoutText;

  @NonNull
  public final ConstraintLayout listingLayout;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final AppCompatTextView newsItemSubline;

  @NonNull
  public final StyledTextView newsVideoBottomText;

  @NonNull
  public final ImageView newsWidgetImage;

  @NonNull
  public final ImageView newsWidgetImageBackground;

  @NonNull
  public final LinearLayout opinionTextHolder;

  @NonNull
  public final AppCompatTextView opinionTitle;

  @NonNull
  public final CardView playerCardView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlItemMain;

  /**
   * Despite its name this field holds a PlayerView. It is separate from playerView and is resolved
   * from its own id, thumb_video_layout.
   */
  @NonNull
  public final PlayerView thumbVideoLayout;

  @NonNull
  public final ImageButton unmute;

  @NonNull
  public final ConstraintLayout videoLayout;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparatorVideo;

  @NonNull
  public final FrameLayout webStoriesFrameLayout;

  /**
   * Stores the given views as they are, with no checks of its own. bind is the path that makes
   * sure each one was actually found in the tree, so calling this directly skips that guarantee.
   */
  public NewsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewWebStories, @NonNull ImageView iconSpotlight,
      @NonNull LinearLayout itemRatingsHolder, @NonNull AppCompatImageView itemThumbnail,
      @NonNull AppCompatTextView itemTitle, @NonNull ImageView ivMain,
      @NonNull AppCompatImageView ivWebStories, @NonNull LinearLayout linearLayoutText,
      @NonNull ConstraintLayout listingLayout, @NonNull FrameLayout mainFrameLayout,
      @NonNull AppCompatTextView newsItemSubline, @NonNull StyledTextView newsVideoBottomText,
      @NonNull ImageView newsWidgetImage, @NonNull ImageView newsWidgetImageBackground,
      @NonNull LinearLayout opinionTextHolder, @NonNull AppCompatTextView opinionTitle,
      @NonNull CardView playerCardView, @NonNull PlayerView playerView,
      @NonNull RelativeLayout rlItemMain, @NonNull PlayerView thumbVideoLayout,
      @NonNull ImageButton unmute, @NonNull ConstraintLayout videoLayout, @NonNull View viewSeparator,
      @NonNull View viewSeparatorVideo, @NonNull FrameLayout webStoriesFrameLayout) {
    this.rootView = rootView;
    this.cardViewWebStories = cardViewWebStories;
    this.iconSpotlight = iconSpotlight;
    this.itemRatingsHolder = itemRatingsHolder;
    this.itemThumbnail = itemThumbnail;
    this.itemTitle = itemTitle;
    this.ivMain = ivMain;
    this.ivWebStories = ivWebStories;
    this.linearLayoutText = linearLayoutText;
    this.listingLayout = listingLayout;
    this.mainFrameLayout = mainFrameLayout;
    this.newsItemSubline = newsItemSubline;
    this.newsVideoBottomText = newsVideoBottomText;
    this.newsWidgetImage = newsWidgetImage;
    this.newsWidgetImageBackground = newsWidgetImageBackground;
    this.opinionTextHolder = opinionTextHolder;
    this.opinionTitle = opinionTitle;
    this.playerCardView = playerCardView;
    this.playerView = playerView;
    this.rlItemMain = rlItemMain;
    this.thumbVideoLayout = thumbVideoLayout;
    this.unmute = unmute;
    this.videoLayout = videoLayout;
    this.viewSeparator = viewSeparator;
    this.viewSeparatorVideo = viewSeparatorVideo;
    this.webStoriesFrameLayout = webStoriesFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received and cast, which is the top of the
    // inflated item.
    return rootView;
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. The returned root is detached, and the
    // inflater has no parent from which to generate its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root itself when asked. Passing parent
    // still lets the inflater build layout params for the root. Adding it manually keeps the
    // return value as the item root rather than the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.news_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the one shared error path below it.
    // The return inside the block is reached only when all lookups succeed. Because the lookups
    // run in a fixed order, the reported id is the first absent view in that order, even when
    // several are absent.
    missingId: {
      id = R.id.card_view_web_stories;
      // ViewBindings.findChildViewById resolves the id among the descendants of rootView. The
      // generic result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException here.
      CardView cardViewWebStories = ViewBindings.findChildViewById(rootView, id);
      if (cardViewWebStories == null) {
        // Skips all later lookups, leaving id set to card_view_web_stories for the report.
        break missingId;
      }

      id = R.id.icon_spotlight;
      ImageView iconSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (iconSpotlight == null) {
        break missingId;
      }

      id = R.id.item_ratings_holder;
      LinearLayout itemRatingsHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemRatingsHolder == null) {
        break missingId;
      }

      id = R.id.item_thumbnail;
      AppCompatImageView itemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemThumbnail == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_web_stories;
      AppCompatImageView ivWebStories = ViewBindings.findChildViewById(rootView, id);
      if (ivWebStories == null) {
        break missingId;
      }

      id = R.id.linearLayoutText;
      LinearLayout linearLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutText == null) {
        break missingId;
      }

      id = R.id.listing_layout;
      ConstraintLayout listingLayout = ViewBindings.findChildViewById(rootView, id);
      if (listingLayout == null) {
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

      id = R.id.news_video_bottom_text;
      StyledTextView newsVideoBottomText = ViewBindings.findChildViewById(rootView, id);
      if (newsVideoBottomText == null) {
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

      id = R.id.opinion_title;
      AppCompatTextView opinionTitle = ViewBindings.findChildViewById(rootView, id);
      if (opinionTitle == null) {
        break missingId;
      }

      id = R.id.playerCardView;
      CardView playerCardView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardView == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rlItemMain;
      RelativeLayout rlItemMain = ViewBindings.findChildViewById(rootView, id);
      if (rlItemMain == null) {
        break missingId;
      }

      id = R.id.thumb_video_layout;
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      id = R.id.unmute;
      ImageButton unmute = ViewBindings.findChildViewById(rootView, id);
      if (unmute == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.view_separator_video;
      View viewSeparatorVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorVideo == null) {
        break missingId;
      }

      id = R.id.webStoriesFrameLayout;
      FrameLayout webStoriesFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (webStoriesFrameLayout == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout only here, so a root of another type fails with
      // ClassCastException even after every child was found. Arguments follow the constructor's
      // parameter order.
      return new NewsListItemBinding((RelativeLayout) rootView, cardViewWebStories, iconSpotlight,
          itemRatingsHolder, itemThumbnail, itemTitle, ivMain, ivWebStories, linearLayoutText,
          listingLayout, mainFrameLayout, newsItemSubline, newsVideoBottomText, newsWidgetImage,
          newsWidgetImageBackground, opinionTextHolder, opinionTitle, playerCardView, playerView,
          rlItemMain, thumbVideoLayout, unmute, videoLayout, viewSeparator, viewSeparatorVideo,
          webStoriesFrameLayout);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed.
    // getResourceName turns it into package:type/entry form. For example, if unmute is absent but
    // every earlier view was found, the name ends in id/unmute.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    // After the report the method hands back null instead of a binding, so the caller gets no
    // partially filled object.
    return null;
  }
}
