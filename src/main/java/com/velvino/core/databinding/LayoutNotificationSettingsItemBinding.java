/*
 * Wraps one settings row: a RelativeLayout root holding a SwitchCompat and two StyledTextView
 * labels. inflate builds the row from layout_notification_settings_item and passes it to bind,
 * which finds the switch, the title and the subtitle in that order. The first missing view ends
 * the search, is reported by resource name through ErrorReporter3.reportError, and makes bind
 * return null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class LayoutNotificationSettingsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat checkbox;

  @NonNull
  public final StyledTextView settingTitle;

  @NonNull
  public final StyledTextView subTitle;

  public LayoutNotificationSettingsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat checkbox, @NonNull StyledTextView settingTitle,
      @NonNull StyledTextView subTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.settingTitle = settingTitle;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled by addView below. A null parent is
    // therefore allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_notification_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationSettingsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // Checks run in the order checkbox, setting_title, sub_title. id always holds the latest
    // lookup, so a break reports exactly the view that was not found.
    missingId: {
      id = R.id.checkbox;
      SwitchCompat checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.setting_title;
      StyledTextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      StyledTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The cast expects the row root to be a RelativeLayout, or a ClassCastException is thrown.
      return new LayoutNotificationSettingsItemBinding((RelativeLayout) rootView, checkbox,
          settingTitle, subTitle);
    }
    // Converts the failing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
