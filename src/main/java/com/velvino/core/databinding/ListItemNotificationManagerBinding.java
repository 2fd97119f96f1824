/*
 * Binds the list_item_notification_manager layout, giving typed access to a SwitchCompat, an
 * ImageView and a TextView under a LinearLayout root. inflate builds the layout and passes its
 * root to bind. bind looks up the three views in order and either constructs the binding or
 * reports the first missing id and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ListItemNotificationManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat checkbox;

  @NonNull
  public final ImageView imvNotification;

  @NonNull
  public final TextView txtTitle;

  public ListItemNotificationManagerBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat checkbox, @NonNull ImageView imvNotification,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imvNotification = imvNotification;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotificationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotificationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root. When attachToParent is true,
    // the root is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.list_item_notification_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotificationManagerBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and lands on the reporting code, with id
    // naming the view that was not found. For example, if only checkbox exists, id is
    // R.id.imv_notification.
    missingId: {
      id = R.id.checkbox;
      SwitchCompat checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imv_notification;
      ImageView imvNotification = ViewBindings.findChildViewById(rootView, id);
      if (imvNotification == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemNotificationManagerBinding((LinearLayout) rootView, checkbox,
          imvNotification, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
