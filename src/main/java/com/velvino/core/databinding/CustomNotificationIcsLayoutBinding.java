/*
 * Binds the custom_notification_ics_layout layout, whose RelativeLayout root also serves as
 * colorNotifctnContainer. bind requires image_logo, text and title. If any of them is absent, it
 * reports the resource name and returns null. tt is looked up but allowed to be missing. The
 * inflate overloads inflate without attaching, add the root to the parent on request, and delegate
 * to bind.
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

public final class CustomNotificationIcsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout colorNotifctnContainer;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Null when the inflated layout has no tt view, so callers must check before using it.
   */
  @Nullable
  public final LinearLayout tt;

  /**
   * Parameter order differs from field order: imageLogo and tt come first, then the root, the
   * container, text and title.
   */
  public CustomNotificationIcsLayoutBinding(@NonNull ImageView imageLogo,
      @Nullable LinearLayout tt, @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout colorNotifctnContainer, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.colorNotifctnContainer = colorNotifctnContainer;
    this.imageLogo = imageLogo;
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
  public static CustomNotificationIcsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationIcsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_notification_ics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationIcsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as the container without a lookup and before id is set. A root that is
      // not a RelativeLayout throws here rather than reaching the report.
      RelativeLayout colorNotifctnContainer = (RelativeLayout) rootView;

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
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

      // Optional view: may be absent in some layout variants
      id = R.id.tt;
      // No null check follows, so a missing tt never breaks out of the block and never reaches the
      // error report.
      LinearLayout tt = ViewBindings.findChildViewById(rootView, id);

      // The same root object is passed as both rootView and colorNotifctnContainer.
      return new CustomNotificationIcsLayoutBinding(imageLogo, tt, colorNotifctnContainer,
          colorNotifctnContainer, text, title);
    }
    // id here is image_logo, text or title, whichever was the first found missing.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
