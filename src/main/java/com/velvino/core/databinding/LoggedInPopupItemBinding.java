/*
 * Wraps the logged_in_popup_item tree under a LinearLayout root. inflate creates the tree and
 * passes it to bind, which looks up five required children in order and hands them to the
 * constructor. The constructor only stores them in public final fields. If a child is missing,
 * bind reports its resource name through ErrorReporter3 and then throws NullPointerException
 * carrying the same message.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class LoggedInPopupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LinearLayout continueLoggedInUser;

  @NonNull
  public final LinearLayout postAnonymous;

  @NonNull
  public final LinearLayout signOut;

  @NonNull
  public final TextView username;

  public LoggedInPopupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull LinearLayout continueLoggedInUser, @NonNull LinearLayout postAnonymous,
      @NonNull LinearLayout signOut, @NonNull TextView username) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.continueLoggedInUser = continueLoggedInUser;
    this.postAnonymous = postAnonymous;
    this.signOut = signOut;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoggedInPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoggedInPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent provide layout params, and the add is done by hand. A true
    // attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.logged_in_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoggedInPopupItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id fixed at the lookup that failed. For example, if
    // sign_out is missing, the message names sign_out and username is not searched.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.continue_logged_in_user;
      // Three of the children are LinearLayouts, each found by its own ID, so they stay distinct
      // even though they share a type.
      LinearLayout continueLoggedInUser = ViewBindings.findChildViewById(rootView, id);
      if (continueLoggedInUser == null) {
        break missingId;
      }

      id = R.id.post_anonymous;
      LinearLayout postAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (postAnonymous == null) {
        break missingId;
      }

      id = R.id.sign_out;
      LinearLayout signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or it throws ClassCastException.
      return new LoggedInPopupItemBinding((LinearLayout) rootView, appIcon, continueLoggedInUser,
          postAnonymous, signOut, username);
    }
    // getResourceName yields the package:type/entry form of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // The exception follows the report, so no binding is returned when any of the five views is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
