/*
 * Binds the picture_notification_expanded layout: a RelativeLayout root with two image views, a
 * logo, a container and title and body text views. inflate creates the layout unattached, adds it
 * to the parent on request, and calls bind. bind checks six children by id in a fixed order and
 * stores the root as both rootView and pictureViewLayout. If any child is missing, bind reports
 * the first missing name to ErrorReporter3 and returns null.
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

public final class PictureNotificationExpandedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconPadding;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout newsContainer;

  @NonNull
  public final ImageView pictureView;

  /**
   * bind sets this to the root view itself, so it is the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout pictureViewLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  public PictureNotificationExpandedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconPadding, @NonNull ImageView imageLogo,
      @NonNull LinearLayout newsContainer, @NonNull ImageView pictureView,
      @NonNull RelativeLayout pictureViewLayout, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.iconPadding = iconPadding;
    this.imageLogo = imageLogo;
    this.newsContainer = newsContainer;
    this.pictureView = pictureView;
    this.pictureViewLayout = pictureViewLayout;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureNotificationExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureNotificationExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's root. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.picture_notification_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureNotificationExpandedBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; break out with the id of the first one missing.
    int id;
    // id is set before each lookup. For example, if both picture_view and title are missing, the
    // loop breaks at picture_view, and only that id is reported.
    missingId: {
      id = R.id.icon_padding;
      ImageView iconPadding = ViewBindings.findChildViewById(rootView, id);
      if (iconPadding == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.news_container;
      LinearLayout newsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.picture_view;
      ImageView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the lookup helper skips the root. A
      // non-RelativeLayout root throws ClassCastException.
      RelativeLayout pictureViewLayout = (RelativeLayout) rootView;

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

      // pictureViewLayout is passed first as rootView and again in sixth place, so both fields
      // hold the same root.
      return new PictureNotificationExpandedBinding(pictureViewLayout, iconPadding,
          imageLogo, newsContainer, pictureView, pictureViewLayout, text, title);
    }
    // getResourceName gives the package:type/entry form, for example
    // "com.velvino.core:id/icon_padding".
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
