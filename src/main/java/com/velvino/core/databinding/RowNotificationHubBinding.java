/*
 * Wraps the notification-hub row layout, so callers get typed references to its children instead
 * of calling findViewById. inflate() builds the view tree from R.layout.row_notification_hub and
 * passes the root to bind(). bind() looks up eight children in a fixed order. When all are found,
 * it stores them and the root in final fields. The layout's top view must be a RelativeLayout,
 * because bind() casts the root to that type.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import unnamed.ErrorReporter3;

public final class RowNotificationHubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNotificationHub;

  @NonNull
  public final LinearLayout linearLayoutTimestamp;

  @NonNull
  public final AppCompatTextView notificationCategoryText;

  @NonNull
  public final RobotoBoldTextView notificationHeaderTitle;

  @NonNull
  public final AppCompatTextView notificationTimestampText;

  @NonNull
  public final AppCompatTextView notificationTitleText;

  @NonNull
  public final LinearLayout textLayoutMain;

  @NonNull
  public final View viewSeparator;

  /**
   * Only stores the references and checks nothing, so bind() is the path that confirms each child
   * exists before a binding is built.
   */
  public RowNotificationHubBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNotificationHub, @NonNull LinearLayout linearLayoutTimestamp,
      @NonNull AppCompatTextView notificationCategoryText,
      @NonNull RobotoBoldTextView notificationHeaderTitle,
      @NonNull AppCompatTextView notificationTimestampText,
      @NonNull AppCompatTextView notificationTitleText, @NonNull LinearLayout textLayoutMain,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.imgNotificationHub = imgNotificationHub;
    this.linearLayoutTimestamp = linearLayoutTimestamp;
    this.notificationCategoryText = notificationCategoryText;
    this.notificationHeaderTitle = notificationHeaderTitle;
    this.notificationTimestampText = notificationTimestampText;
    this.notificationTitleText = notificationTitleText;
    this.textLayoutMain = textLayoutMain;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Returns the same RelativeLayout that bind() received. The return type is narrowed from View,
   * so callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationHubBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false gives a detached root with no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when the caller wants the view attached, so a
    // non-null parent only supplies layout params. The explicit addView below does the attaching,
    // and bind() runs on the same root either way.
    View root = inflater.inflate(R.layout.row_notification_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationHubBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds that lookup's
    // resource id, so the code after the block knows which child failed. The lookup order decides
    // which id is reported: with both notification_title_text and view_separator absent,
    // notification_title_text is the one named.
    missingId: {
      id = R.id.img_notification_hub;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the declared type on assignment, so a child with this id but another class throws
      // ClassCastException here rather than breaking out.
      ImageView imgNotificationHub = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationHub == null) {
        break missingId;
      }

      id = R.id.linearLayoutTimestamp;
      LinearLayout linearLayoutTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTimestamp == null) {
        break missingId;
      }

      id = R.id.notification_category_text;
      AppCompatTextView notificationCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (notificationCategoryText == null) {
        break missingId;
      }

      id = R.id.notification_header_title;
      RobotoBoldTextView notificationHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeaderTitle == null) {
        break missingId;
      }

      id = R.id.notification_timestamp_text;
      AppCompatTextView notificationTimestampText = ViewBindings.findChildViewById(rootView, id);
      if (notificationTimestampText == null) {
        break missingId;
      }

      id = R.id.notification_title_text;
      AppCompatTextView notificationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleText == null) {
        break missingId;
      }

      id = R.id.textLayoutMain;
      LinearLayout textLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutMain == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new RowNotificationHubBinding((RelativeLayout) rootView, imgNotificationHub,
          linearLayoutTimestamp, notificationCategoryText, notificationHeaderTitle,
          notificationTimestampText, notificationTitleText, textLayoutMain, viewSeparator);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry, so the
    // message ends with something like id/view_separator rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix is joined with that name and passed to ErrorReporter3.report.
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
