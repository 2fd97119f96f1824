/*
 * Binds the picture_style_notification layout: a RelativeLayout root with time, title and text
 * views, images, a container, a share view, a share layout and an optional tt view. inflate builds
 * the layout detached, optionally attaches it, and passes the root to bind. bind requires eight
 * children, found by id in a fixed order, and stores the root as both rootView and
 * pictureViewLayout. tt is looked up without a check, so its absence never causes a failure. For a
 * missing required child, bind reports the first missing name to ErrorReporter3 and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class PictureStyleNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView imageLogo;

  /**
   * This field is typed as a plain View, so a view of any class carrying the news_container id is
   * accepted without a cast failure.
   */
  @NonNull
  public final View newsContainer;

  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final RelativeLayout pictureViewLayout;

  /**
   * This is also a plain View, so the layout may use any widget type for share.
   */
  @NonNull
  public final View share;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Callers must null-check this field, because bind stores whatever the lookup returned,
   * including null.
   */
  @Nullable
  public final LinearLayout tt;

  public PictureStyleNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentTime, @NonNull ImageView imageLogo, @NonNull View newsContainer,
      @NonNull ImageView pictureView, @NonNull RelativeLayout pictureViewLayout,
      @NonNull View share, @NonNull LinearLayout shareLayout, @NonNull TextView text,
      @NonNull TextView title, @Nullable LinearLayout tt) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.imageLogo = imageLogo;
    this.newsContainer = newsContainer;
    this.pictureView = pictureView;
    this.pictureViewLayout = pictureViewLayout;
    this.share = share;
    this.shareLayout = shareLayout;
    this.text = text;
    this.title = title;
    this.tt = tt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureStyleNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureStyleNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is this layout's root, because attachToRoot is false. parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.picture_style_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureStyleNotificationBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; break out with the id of the first one missing.
    int id;
    // Eight required ids are checked in order, from current_time to title. id always holds the one
    // being looked up, so a break reports exactly that view.
    missingId: {
      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.news_container;
      View newsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.picture_view;
      ImageView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      // The lookup helper does not match the root, so the root is cast here. The layout's top view
      // must therefore be a RelativeLayout.
      RelativeLayout pictureViewLayout = (RelativeLayout) rootView;

      id = R.id.share;
      View share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      LinearLayout tt = ViewBindings.findChildViewById(rootView, R.id.tt);

      // tt is passed as found, possibly null, because its lookup neither sets id nor breaks out of
      // the block.
      return new PictureStyleNotificationBinding(pictureViewLayout, currentTime, imageLogo,
          newsContainer, pictureView, pictureViewLayout, share, shareLayout, text, title, tt);
    }
    // A layout missing share_layout, for example, yields "Missing required view with ID:
    // com.velvino.core:id/share_layout".
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
