/*
 * Binds the other_apps_item_list layout to typed fields; besides the image and name it holds a
 * child container and a divider. Both inflate methods end in bind, which looks up four children by
 * id in order and treats the root itself as rlOtherApps.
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

public final class OtherAppsItemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAppImage;

  @NonNull
  public final RelativeLayout llChildContainer;

  @NonNull
  public final View navDivider;

  /**
   * Refers to the same RelativeLayout as rootView; bind fills it from the root, not from a child.
   */
  @NonNull
  public final RelativeLayout rlOtherApps;

  @NonNull
  public final TextView tvOtherAppName;

  public OtherAppsItemListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAppImage,
      @NonNull RelativeLayout llChildContainer, @NonNull View navDivider,
      @NonNull RelativeLayout rlOtherApps, @NonNull TextView tvOtherAppName) {
    this.rootView = rootView;
    this.ivAppImage = ivAppImage;
    this.llChildContainer = llChildContainer;
    this.navDivider = navDivider;
    this.rlOtherApps = rlOtherApps;
    this.tvOtherAppName = tvOtherAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherAppsItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherAppsItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps the parent's layout params while leaving
    // attachment to the check below, so the returned root is always the layout root.
    View root = inflater.inflate(R.layout.other_apps_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherAppsItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break carries the id of the first failed lookup out of the block; with nav_divider
    // missing, id is R.id.nav_divider and the item views already found are discarded.
    missingId: {
      id = R.id.iv_app_image;
      ImageView ivAppImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAppImage == null) {
        break missingId;
      }

      id = R.id.ll_child_container;
      RelativeLayout llChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChildContainer == null) {
        break missingId;
      }

      id = R.id.nav_divider;
      View navDivider = ViewBindings.findChildViewById(rootView, id);
      if (navDivider == null) {
        break missingId;
      }

      // Takes the root directly without setting id, so this step can fail only through the cast,
      // never through the missing-view report.
      RelativeLayout rlOtherApps = (RelativeLayout) rootView;

      id = R.id.tv_other_app_name;
      TextView tvOtherAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAppName == null) {
        break missingId;
      }

      return new OtherAppsItemListBinding((RelativeLayout) rootView, ivAppImage, llChildContainer,
          navDivider, rlOtherApps, tvOtherAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
