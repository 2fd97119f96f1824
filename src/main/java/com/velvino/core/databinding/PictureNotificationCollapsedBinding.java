/*
 * Binds the picture_notification_collapsed layout, a RelativeLayout root holding a logo image, a
 * container and two text views. inflate creates the layout detached, attaches it on request, and
 * passes the root to bind. bind finds the required children by id, then stores the root both as
 * rootView and as pictureViewLayout. If a required child is missing, bind reports its name to
 * ErrorReporter3 and returns null.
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

public final class PictureNotificationCollapsedBinding implements ViewBinding {
  /**
   * When built by bind this is the same instance as pictureViewLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout newsContainer;

  @NonNull
  public final RelativeLayout pictureViewLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * rootView is the third parameter, after imageLogo and newsContainer, not the first. Callers
   * must keep this order, because the views are assigned by position.
   */
  public PictureNotificationCollapsedBinding(@NonNull ImageView imageLogo,
      @NonNull LinearLayout newsContainer, @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pictureViewLayout, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.newsContainer = newsContainer;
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
  public static PictureNotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureNotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_notification_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureNotificationCollapsedBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; break out with the id of the first one missing.
    int id;
    // The lookups run in the order image_logo, news_container, text, title. Only the first id not
    // found is reported.
    missingId: {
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

      // The root cannot be found by findChildViewById, which looks only at descendants, so it is
      // cast. A root that is not a RelativeLayout throws ClassCastException.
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

      // pictureViewLayout fills both the rootView and pictureViewLayout parameters, so getRoot and
      // the field return one object.
      return new PictureNotificationCollapsedBinding(imageLogo, newsContainer,
          pictureViewLayout, pictureViewLayout, text, title);
    }
    // A missing news_container, for example, is reported as "com.velvino.core:id/news_container".
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
