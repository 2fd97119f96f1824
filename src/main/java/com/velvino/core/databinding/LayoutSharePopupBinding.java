/*
 * Binds the share popup: a LinearLayout root holding two included sub-layouts and an options list.
 * bind finds the root view of each include by ID and wraps it in that sub-layout's own binding, so
 * callers reach the nested views through those binding fields. The list is stored as the view
 * itself. The first absent ID stops the lookups, is passed to ErrorReporter3 and is thrown as a
 * NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.NdtvListView;

import unnamed.ErrorReporter3;

public final class LayoutSharePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentAnonymousloginDialogBinding commentAnonymousEmaillayout;

  @NonNull
  public final LoggedInPopupItemBinding loggedInView;

  @NonNull
  public final NdtvListView optionsList;

  public LayoutSharePopupBinding(@NonNull LinearLayout rootView,
      @NonNull CommentAnonymousloginDialogBinding commentAnonymousEmaillayout,
      @NonNull LoggedInPopupItemBinding loggedInView, @NonNull NdtvListView optionsList) {
    this.rootView = rootView;
    this.commentAnonymousEmaillayout = commentAnonymousEmaillayout;
    this.loggedInView = loggedInView;
    this.optionsList = optionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets this popup's own root; parent only supplies LayoutParams and
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comment_anonymous_emaillayout;
      // The include is found first as a plain View, and this method checks only that it is
      // present; the views inside it are handled by the nested bind call below.
      View commentAnonymousEmaillayout = ViewBindings.findChildViewById(rootView, id);
      if (commentAnonymousEmaillayout == null) {
        break missingId;
      }
      // The nested bind runs before logged_in_view is looked up, so its work happens even when a
      // later lookup in this method fails.
      CommentAnonymousloginDialogBinding binding_commentAnonymousEmaillayout = CommentAnonymousloginDialogBinding.bind(commentAnonymousEmaillayout);

      id = R.id.logged_in_view;
      View loggedInView = ViewBindings.findChildViewById(rootView, id);
      if (loggedInView == null) {
        break missingId;
      }
      // Runs only after logged_in_view is found; whatever this call does about its own contents
      // happens inside it, not through this method's error path.
      LoggedInPopupItemBinding binding_loggedInView = LoggedInPopupItemBinding.bind(loggedInView);

      id = R.id.options_list;
      NdtvListView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      // The fields receive the nested binding objects, not the include root views; each include
      // root is reachable through that binding's getRoot.
      return new LayoutSharePopupBinding((LinearLayout) rootView, binding_commentAnonymousEmaillayout,
          binding_loggedInView, optionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
