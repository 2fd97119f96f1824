/*
 * Binds the fragment_material_settings layout's two child views, appVersionText and listSettings,
 * to typed fields. The inflate methods build the tree and hand its root to bind, which looks up
 * both IDs in order. It builds the binding when both exist and otherwise reports the first missing
 * ID through ErrorReporter3.report.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import unnamed.ErrorReporter3;

public final class FragmentMaterialSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RobotoRegularTextView appVersionText;

  @NonNull
  public final RecyclerView listSettings;

  public FragmentMaterialSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull RobotoRegularTextView appVersionText, @NonNull RecyclerView listSettings) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.listSettings = listSettings;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done separately so that bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_material_settings, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_version_text;
      RobotoRegularTextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.list_settings;
      RecyclerView listSettings = ViewBindings.findChildViewById(rootView, id);
      if (listSettings == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so bind must be given the root of this layout
      // itself, not a wrapper around it.
      return new FragmentMaterialSettingsBinding((NestedScrollView) rootView, appVersionText,
          listSettings);
    }
    // If app_version_text is missing, list_settings is never looked up, and the reported name ends
    // in id/app_version_text.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
