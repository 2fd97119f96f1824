/*
 * Holds typed references to the notification settings screen: a LinearLayout root with three
 * toggle rows, a testing row and a refresh row, each wrapped in its own child binding. inflate
 * builds the view tree from layout_notification_settings and hands it to bind. bind looks up each
 * child by id in a fixed order and binds it through that child's own class. The first id that is
 * not found stops the lookups, its resource name goes to ErrorReporter3.reportError, and bind
 * returns null instead of an instance.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class LayoutNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The night, sound and vibration rows all use LayoutNotificationSettingsItemBinding, so each one
   * exposes the same checkbox, title and subtitle views.
   */
  @NonNull
  public final LayoutNotificationSettingsItemBinding notificationNight;

  @NonNull
  public final LayoutNotificationSettingsItemBinding notificationSound;

  @NonNull
  public final NotificationTestingItemNewBinding notificationTesting;

  @NonNull
  public final LayoutNotificationSettingsItemBinding notificationVibration;

  @NonNull
  public final LayoutRefreshSettingsItemBinding refreshApp;

  public LayoutNotificationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNotificationSettingsItemBinding notificationNight,
      @NonNull LayoutNotificationSettingsItemBinding notificationSound,
      @NonNull NotificationTestingItemNewBinding notificationTesting,
      @NonNull LayoutNotificationSettingsItemBinding notificationVibration,
      @NonNull LayoutRefreshSettingsItemBinding refreshApp) {
    this.rootView = rootView;
    this.notificationNight = notificationNight;
    this.notificationSound = notificationSound;
    this.notificationTesting = notificationTesting;
    this.notificationVibration = notificationVibration;
    this.refreshApp = refreshApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root takes no layout params from a container and is left
    // unattached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent's LayoutParams apply
    // while attachment waits for the next step. parent must be non-null when attachToParent is
    // true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // A break out of this block skips the constructor and leaves id holding the lookup that
    // failed. If both notification_sound and refresh_app were absent, the message would name
    // notification_sound, because it is checked first.
    missingId: {
      id = R.id.notification_night;
      View notificationNight = ViewBindings.findChildViewById(rootView, id);
      if (notificationNight == null) {
        break missingId;
      }
      // Binding a row at once checks that row's own children, so a problem inside a row is
      // reported from the row's binding rather than from this method.
      LayoutNotificationSettingsItemBinding binding_notificationNight = LayoutNotificationSettingsItemBinding.bind(notificationNight);

      id = R.id.notification_sound;
      View notificationSound = ViewBindings.findChildViewById(rootView, id);
      if (notificationSound == null) {
        break missingId;
      }
      LayoutNotificationSettingsItemBinding binding_notificationSound = LayoutNotificationSettingsItemBinding.bind(notificationSound);

      id = R.id.notification_testing;
      View notificationTesting = ViewBindings.findChildViewById(rootView, id);
      if (notificationTesting == null) {
        break missingId;
      }
      NotificationTestingItemNewBinding binding_notificationTesting = NotificationTestingItemNewBinding.bind(notificationTesting);

      id = R.id.notification_vibration;
      View notificationVibration = ViewBindings.findChildViewById(rootView, id);
      if (notificationVibration == null) {
        break missingId;
      }
      LayoutNotificationSettingsItemBinding binding_notificationVibration = LayoutNotificationSettingsItemBinding.bind(notificationVibration);

      id = R.id.refresh_app;
      View refreshApp = ViewBindings.findChildViewById(rootView, id);
      if (refreshApp == null) {
        break missingId;
      }
      LayoutRefreshSettingsItemBinding binding_refreshApp = LayoutRefreshSettingsItemBinding.bind(refreshApp);

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutNotificationSettingsBinding((LinearLayout) rootView, binding_notificationNight,
          binding_notificationSound, binding_notificationTesting, binding_notificationVibration,
          binding_refreshApp);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
