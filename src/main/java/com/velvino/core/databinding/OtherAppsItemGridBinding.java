/*
 * Binds the other_apps_item_grid layout, an image and a name inside a RelativeLayout root, to
 * typed fields; both inflate methods end in bind, which finds the two children by id and reports
 * the first one that is missing.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class OtherAppsItemGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAppImage;

  /**
   * Same object as rootView, since bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlOtherApps;

  @NonNull
  public final TextView tvOtherAppName;

  public OtherAppsItemGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAppImage,
      @NonNull RelativeLayout rlOtherApps, @NonNull TextView tvOtherAppName) {
    this.rootView = rootView;
    this.ivAppImage = ivAppImage;
    this.rlOtherApps = rlOtherApps;
    this.tvOtherAppName = tvOtherAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherAppsItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherAppsItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_apps_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherAppsItemGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_app_image;
      ImageView ivAppImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAppImage == null) {
        break missingId;
      }

      // No lookup and no id update happen here, so if the name view is then missing, the report
      // still names tv_other_app_name; a root that is not a RelativeLayout fails this cast before
      // that check.
      RelativeLayout rlOtherApps = (RelativeLayout) rootView;

      id = R.id.tv_other_app_name;
      TextView tvOtherAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAppName == null) {
        break missingId;
      }

      return new OtherAppsItemGridBinding((RelativeLayout) rootView, ivAppImage, rlOtherApps,
          tvOtherAppName);
    }
    // Example: a layout without iv_app_image breaks at the first check with id still
    // R.id.iv_app_image, so that name is reported and null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
