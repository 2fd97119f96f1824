/*
 * Binds the enable_notifications_new layout: a LinearLayout root with a SwitchCompat, a title text
 * view and a subtitle text view. Both inflate overloads build the tree and pass it to bind, which
 * resolves the children in the order checkbox, notification_title, sub_title and keeps them in
 * final fields. When a child is absent, the search stops at it and its resource name goes to
 * ErrorReporter. A NullPointerException is then thrown instead of a partial binding being
 * returned.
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
 * A view binding representing the enable_notifications_new.xml layout file.
 *
 * <p>Views are looked up once, when the binding is created in {@link #bind(View)}.
 */
public final class EnableNotificationsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat checkbox;

  @NonNull
  public final RobotoRegularTextView notificationTitle;

  @NonNull
  public final StyledTextView subTitle;

  public EnableNotificationsNewBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat checkbox, @NonNull RobotoRegularTextView notificationTitle,
      @NonNull StyledTextView subTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.notificationTitle = notificationTitle;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableNotificationsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnableNotificationsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches the view itself.
    // Attaching happens on the next line when requested and dereferences parent, so parent must
    // not be null then.
    View root = inflater.inflate(R.layout.enable_notifications_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableNotificationsNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      SwitchCompat checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.notification_title;
      // The result of findChildViewById is cast to RobotoRegularTextView on assignment. A view
      // with this id but of an unrelated class therefore throws ClassCastException here rather
      // than reaching the missing-view path below.
      RobotoRegularTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      StyledTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new EnableNotificationsNewBinding((LinearLayout) rootView, checkbox,
          notificationTitle, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
