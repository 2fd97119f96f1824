/*
 * Binds item_new_notification_adapter. Its RelativeLayout root also fills cvNotificationList. Four
 * children are looked up in order: news_categories, notification_list, rl_list_container and
 * tv_more_less. bind builds the holder only when all four exist. For the first missing one, it
 * passes the resource name to ErrorReporter3.report and throws a NullPointerException with the
 * same message. bind therefore returns a complete binding or throws.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class ItemNewNotificationAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView, taken by cast; it is not a separate child.
   */
  @NonNull
  public final RelativeLayout cvNotificationList;

  @NonNull
  public final StyledTextView newsCategories;

  @NonNull
  public final RecyclerView notificationList;

  /**
   * Found by its own id among the root's children, so it is a different view from
   * cvNotificationList even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlListContainer;

  @NonNull
  public final StyledTextView tvMoreLess;

  public ItemNewNotificationAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvNotificationList, @NonNull StyledTextView newsCategories,
      @NonNull RecyclerView notificationList, @NonNull RelativeLayout rlListContainer,
      @NonNull StyledTextView tvMoreLess) {
    this.rootView = rootView;
    this.cvNotificationList = cvNotificationList;
    this.newsCategories = newsCategories;
    this.notificationList = notificationList;
    this.rlListContainer = rlListContainer;
    this.tvMoreLess = tvMoreLess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewNotificationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewNotificationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams during inflation; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_new_notification_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewNotificationAdapterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root cast runs first, so a root of another type throws ClassCastException before any
      // lookup.
      RelativeLayout cvNotificationList = (RelativeLayout) rootView;

      // If news_categories and notification_list are found but rl_list_container is not, id is
      // R.id.rl_list_container at the break and tv_more_less is skipped.
      id = R.id.news_categories;
      StyledTextView newsCategories = ViewBindings.findChildViewById(rootView, id);
      if (newsCategories == null) {
        break missingId;
      }

      id = R.id.notification_list;
      RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.rl_list_container;
      RelativeLayout rlListContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlListContainer == null) {
        break missingId;
      }

      id = R.id.tv_more_less;
      StyledTextView tvMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLess == null) {
        break missingId;
      }

      return new ItemNewNotificationAdapterBinding((RelativeLayout) rootView, cvNotificationList,
          newsCategories, notificationList, rlListContainer, tvMoreLess);
    }
    // Resolves the failing id to its resource name for both the report and the exception.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Throwing after the report means the caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
