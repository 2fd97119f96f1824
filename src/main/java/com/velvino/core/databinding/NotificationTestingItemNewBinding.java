/*
 * Binds the notification_testing_item_new layout, a RelativeLayout root holding two
 * StyledTextViews, sectionTitle and subTitle. inflate builds the tree, bind looks up both views by
 * id in that order, and the constructor stores them. The first view found absent is reported by
 * its resource name, and null is returned.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class NotificationTestingItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StyledTextView sectionTitle;

  @NonNull
  public final StyledTextView subTitle;

  public NotificationTestingItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull StyledTextView sectionTitle, @NonNull StyledTextView subTitle) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTestingItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTestingItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater set layout params from parent
    // while keeping the returned view as the item root. The root is added afterward only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.notification_testing_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTestingItemNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.section_title;
      StyledTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // Reached only when sectionTitle was found, so if both views are absent the report names
      // section_title.
      id = R.id.sub_title;
      StyledTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after both lookups have succeeded.
      return new NotificationTestingItemNewBinding((RelativeLayout) rootView, sectionTitle,
          subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
