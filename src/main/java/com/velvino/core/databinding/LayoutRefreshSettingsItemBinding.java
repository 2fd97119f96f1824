/*
 * Binds a settings row whose RelativeLayout root holds a switch and two styled text views. inflate
 * creates the row from its layout resource and passes it to bind, which looks up the three
 * children by ID in a fixed order and builds the binding only after all are found. The first
 * missing child is passed to ErrorReporter3 and thrown as a NullPointerException.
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

public final class LayoutRefreshSettingsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat checkbox;

  @NonNull
  public final StyledTextView refreshTitle;

  @NonNull
  public final StyledTextView subTitle;

  public LayoutRefreshSettingsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat checkbox, @NonNull StyledTextView refreshTitle,
      @NonNull StyledTextView subTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.refreshTitle = refreshTitle;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent only supplying LayoutParams; when attachToParent is true the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_refresh_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break jumps out it names exactly the view that was
    // missing.
    missingId: {
      // The checks run in the order checkbox, refresh_title, sub_title, and only the first absent
      // one is reported.
      id = R.id.checkbox;
      SwitchCompat checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.refresh_title;
      StyledTextView refreshTitle = ViewBindings.findChildViewById(rootView, id);
      if (refreshTitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      StyledTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new LayoutRefreshSettingsItemBinding((RelativeLayout) rootView, checkbox, refreshTitle,
          subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
