/*
 * Binds the custom_notification_layout layout to typed fields, with the RelativeLayout root also
 * exposed as colorNotifctnContainer. The inflate overloads inflate without attaching, optionally
 * add the root to a parent, then call bind. bind requires seven children, found in the order
 * current_time, image_logo, share, text, title, tt, view. The first one missing ends the search:
 * its resource name is reported through ErrorReporter3.reportError and null is returned.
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

public final class CustomNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final RelativeLayout colorNotifctnContainer;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout tt;

  @NonNull
  public final ImageView view;

  public CustomNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout colorNotifctnContainer, @NonNull TextView currentTime,
      @NonNull ImageView imageLogo, @NonNull TextView share, @NonNull TextView text,
      @NonNull TextView title, @NonNull LinearLayout tt, @NonNull ImageView view) {
    this.rootView = rootView;
    this.colorNotifctnContainer = colorNotifctnContainer;
    this.currentTime = currentTime;
    this.imageLogo = imageLogo;
    this.share = share;
    this.text = text;
    this.title = title;
    this.tt = tt;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; addView below handles attaching.
    View root = inflater.inflate(R.layout.custom_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned from the root before any id is set. The cast throws if the root is not a
      // RelativeLayout, which bypasses the missing-id report.
      RelativeLayout colorNotifctnContainer = (RelativeLayout) rootView;

      // From here each check sets id first, so a break leaves id naming the absent view. For
      // example, a layout lacking share stops after two successful lookups and reports share.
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

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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

      // Unlike in CustomNotificationIcsLayoutBinding, tt is required here, and a missing tt ends
      // the bind.
      id = R.id.tt;
      LinearLayout tt = ViewBindings.findChildViewById(rootView, id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast again and passed alongside colorNotifctnContainer, so the two fields hold
      // the same view.
      return new CustomNotificationLayoutBinding((RelativeLayout) rootView, colorNotifctnContainer,
          currentTime, imageLogo, share, text, title, tt, view);
    }
    // Reporting is followed by a null return rather than an exception.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
