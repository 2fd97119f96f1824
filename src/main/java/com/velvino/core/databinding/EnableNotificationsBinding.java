/*
 * Binds the enable_notifications layout: a LinearLayout root holding a SwitchCompat and two text
 * views. Each inflate overload builds the tree and passes it to bind, which finds the three
 * children in a fixed order and stores them in final fields. The first child not found stops the
 * search. Its resource name is reported through ErrorReporter and a NullPointerException is
 * thrown, so a returned binding has every view set.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import unnamed.ErrorReporter;

/**
 * A view binding representing the enable_notifications.xml layout file.
 *
 * <p>Views are looked up once, when the binding is created in {@link #bind(View)}.
 */
public final class EnableNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat checkbox;

  @NonNull
  public final RobotoRegularTextView sectionTitle;

  @NonNull
  public final StyledTextView subTitle;

  public EnableNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat checkbox, @NonNull RobotoRegularTextView sectionTitle,
      @NonNull StyledTextView subTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.sectionTitle = sectionTitle;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnableNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, because attachToRoot is false. Attaching
    // happens below when requested and dereferences parent, so it must not be null in that case.
    View root = inflater.inflate(R.layout.enable_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched, so
    // the error names that view. For example, if checkbox is found but section_title is not, id is
    // R.id.section_title and the message ends with a resource name of the form
    // package:id/section_title.
    missingId: {
      id = R.id.checkbox;
      SwitchCompat checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.section_title;
      RobotoRegularTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      StyledTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new EnableNotificationsBinding((LinearLayout) rootView, checkbox, sectionTitle,
          subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
