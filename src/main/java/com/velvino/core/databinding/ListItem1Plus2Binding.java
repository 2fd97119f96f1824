/*
 * Wraps one inflated list_item_1_plus_2 row so callers reach its twelve required child views, plus
 * the root, through typed final fields instead of repeated lookups. Either inflate overload builds
 * the view tree and passes its root to bind. bind finds each child by ID in a fixed order, and the
 * constructor only stores what bind found. On the first absent child, bind hands that ID's
 * resource name to ErrorReporter3.throwNullPointer. Once built, a binding keeps the same view
 * references and never looks them up again.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class ListItem1Plus2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconSpotlight;

  @NonNull
  public final AppCompatImageView imgThumb;

  /**
   * The same object as rootView. bind casts the root into this field rather than searching for it,
   * because the child search never matches the root itself.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView newsWidgetImage;

  @NonNull
  public final ImageView newsWidgetImageBackground;

  @NonNull
  public final LinearLayout subLayout;

  /**
   * A media3 PlayerView; this class only holds the reference and attaches no player to it.
   */
  @NonNull
  public final PlayerView thumbVideoLayout;

  @NonNull
  public final AppCompatTextView txtDuration;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final StyledTextView txtTitle;

  @NonNull
  public final ImageView videoPlayIcon;

  @NonNull
  public final FrameLayout webStoriesFrameLayout;

  /**
   * Stores the references as given and checks nothing, so every argument must come from the same
   * inflated tree; bind is the path that guarantees this.
   */
  public ListItem1Plus2Binding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView iconSpotlight, @NonNull AppCompatImageView imgThumb,
      @NonNull LinearLayout itemLayout, @NonNull ImageView newsWidgetImage,
      @NonNull ImageView newsWidgetImageBackground, @NonNull LinearLayout subLayout,
      @NonNull PlayerView thumbVideoLayout, @NonNull AppCompatTextView txtDuration,
      @NonNull AppCompatTextView txtSubTitle, @NonNull StyledTextView txtTitle,
      @NonNull ImageView videoPlayIcon, @NonNull FrameLayout webStoriesFrameLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconSpotlight = iconSpotlight;
    this.imgThumb = imgThumb;
    this.itemLayout = itemLayout;
    this.newsWidgetImage = newsWidgetImage;
    this.newsWidgetImageBackground = newsWidgetImageBackground;
    this.subLayout = subLayout;
    this.thumbVideoLayout = thumbVideoLayout;
    this.txtDuration = txtDuration;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.videoPlayIcon = videoPlayIcon;
    this.webStoriesFrameLayout = webStoriesFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItem1Plus2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once the root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItem1Plus2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because inflating with attach set to true returns the parent
    // rather than the new root, and bind needs the root. The parent is still passed so the root
    // gets layout params that match it.
    View root = inflater.inflate(R.layout.list_item_1_plus_2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItem1Plus2Binding bind(@NonNull View rootView) {
    // Holds the ID being checked. When a lookup fails it still holds that ID, so the message names
    // the first missing view in lookup order.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the constructor call and
    // lands on the error path below.
    missingId: {
      id = R.id.card_view;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when rootView is not a ViewGroup. Its result is cast to the declared
      // type, so a view of another class under this ID throws ClassCastException here.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon_spotlight;
      ImageView iconSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (iconSpotlight == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      AppCompatImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a LinearLayout throws
      // ClassCastException here even if a later ID is also missing.
      LinearLayout itemLayout = (LinearLayout) rootView;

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

      id = R.id.sub_layout;
      LinearLayout subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.thumb_video_layout;
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      AppCompatTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      AppCompatTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      StyledTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.video_play_icon;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.webStoriesFrameLayout;
      FrameLayout webStoriesFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (webStoriesFrameLayout == null) {
        break missingId;
      }

      return new ListItem1Plus2Binding((LinearLayout) rootView, cardView, iconSpotlight, imgThumb,
          itemLayout, newsWidgetImage, newsWidgetImageBackground, subLayout, thumbVideoLayout,
          txtDuration, txtSubTitle, txtTitle, videoPlayIcon, webStoriesFrameLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only when the call above returns normally, in which case callers receive null.
    return null;
  }
}
