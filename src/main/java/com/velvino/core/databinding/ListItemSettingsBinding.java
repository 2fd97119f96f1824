/*
 * Binds the views of the list_item_settings layout: an icon, a divider, a switch and a title
 * inside a RelativeLayout root. inflate creates the layout and delegates to bind. bind treats the
 * root itself as the settings item container and looks up the four remaining views as descendants.
 * If any one is absent, its resource name is reported and null is returned instead of a binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ListItemSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView, because the root itself plays the container role.
   */
  @NonNull
  public final RelativeLayout containerSettingsItem;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final AppCompatTextView txtTitle;

  public ListItemSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerSettingsItem, @NonNull AppCompatImageView imgIcon,
      @NonNull View itemDivider, @NonNull SwitchCompat toggle, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.containerSettingsItem = containerSettingsItem;
    this.imgIcon = imgIcon;
    this.itemDivider = itemDivider;
    this.toggle = toggle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the parent is used only for layout parameters during
    // inflation.
    View root = inflater.inflate(R.layout.list_item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself; findChildViewById searches only descendants and
      // would not return the root, so it is taken by casting instead.
      RelativeLayout containerSettingsItem = (RelativeLayout) rootView;

      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.item_divider;
      // A plain View is enough for the divider, since only the base type is required.
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Both the root and the container argument are the same RelativeLayout instance.
      return new ListItemSettingsBinding((RelativeLayout) rootView, containerSettingsItem, imgIcon,
          itemDivider, toggle, txtTitle);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
