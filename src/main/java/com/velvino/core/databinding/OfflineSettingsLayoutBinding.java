/*
 * Binds offline_settings_layout, a LinearLayout root that holds two text views, a divider and
 * three included sub-layouts. Plain children are taken directly from their lookups. Each included
 * block is found by id and then passed to its own binding class: EnableNotificationsBinding twice
 * and SpinnerOfflineBinding once. The fields for those blocks are therefore nested bindings rather
 * than views. The first absent id in lookup order is reported, and null is returned.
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
import com.velvino.core.views.fonts.RobotoRegularTextView;

import unnamed.ErrorReporter3;

public final class OfflineSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView cacheSections;

  @NonNull
  public final View divider;

  /**
   * A nested binding for the block under enable_offline. Its inner views are reached through this
   * object rather than by an id lookup on the root.
   */
  @NonNull
  public final EnableNotificationsBinding enableOffline;

  /**
   * A second EnableNotificationsBinding built from a different include. It has the same field
   * names as enableOffline, but they point at separate views.
   */
  @NonNull
  public final EnableNotificationsBinding enableOnWifiOnly;

  @NonNull
  public final SpinnerOfflineBinding offlineDuration;

  @NonNull
  public final RobotoRegularTextView offlineFeedback;

  public OfflineSettingsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView cacheSections, @NonNull View divider,
      @NonNull EnableNotificationsBinding enableOffline,
      @NonNull EnableNotificationsBinding enableOnWifiOnly,
      @NonNull SpinnerOfflineBinding offlineDuration,
      @NonNull RobotoRegularTextView offlineFeedback) {
    this.rootView = rootView;
    this.cacheSections = cacheSections;
    this.divider = divider;
    this.enableOffline = enableOffline;
    this.enableOnWifiOnly = enableOnWifiOnly;
    this.offlineDuration = offlineDuration;
    this.offlineFeedback = offlineFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offline_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineSettingsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.cache_sections;
      RobotoRegularTextView cacheSections = ViewBindings.findChildViewById(rootView, id);
      if (cacheSections == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.enable_offline;
      // Looked up as a plain View because only the include's root is needed here. That root is
      // then handed to EnableNotificationsBinding.bind.
      View enableOffline = ViewBindings.findChildViewById(rootView, id);
      if (enableOffline == null) {
        break missingId;
      }
      // Passing the include root rather than rootView gives the nested binding only that block's
      // subtree to work from.
      EnableNotificationsBinding binding_enableOffline = EnableNotificationsBinding.bind(enableOffline);

      id = R.id.enable_on_wifi_only;
      View enableOnWifiOnly = ViewBindings.findChildViewById(rootView, id);
      if (enableOnWifiOnly == null) {
        break missingId;
      }
      // Same two steps for the second include: the id check covers only the include root, then the
      // nested bind receives it.
      EnableNotificationsBinding binding_enableOnWifiOnly = EnableNotificationsBinding.bind(enableOnWifiOnly);

      id = R.id.offline_duration;
      View offlineDuration = ViewBindings.findChildViewById(rootView, id);
      if (offlineDuration == null) {
        break missingId;
      }
      // The spinner include follows the same pattern, bound by SpinnerOfflineBinding instead.
      SpinnerOfflineBinding binding_offlineDuration = SpinnerOfflineBinding.bind(offlineDuration);

      id = R.id.offline_feedback;
      RobotoRegularTextView offlineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (offlineFeedback == null) {
        break missingId;
      }

      // The three nested bindings fill the constructor slots that belong to their include views,
      // keeping the order of the field declarations.
      return new OfflineSettingsLayoutBinding((LinearLayout) rootView, cacheSections, divider,
          binding_enableOffline, binding_enableOnWifiOnly, binding_offlineDuration,
          offlineFeedback);
    }
    // id names the first absent view in this order: cache_sections, divider, enable_offline,
    // enable_on_wifi_only, offline_duration, offline_feedback.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
