/*
 * Binds a header layout with a LinearLayout root holding a logo image, a plain View, a profile
 * icon, a login text, a CardView and a user name shown in RobotoBoldTextView. inflate creates it
 * from R.layout.navigation_header, and bind looks up all six children in a fixed order before
 * calling the constructor. The root is not exposed as a named field here; only getRoot reaches it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import unnamed.ErrorReporter3;

public final class NavigationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerLogo;

  /**
   * Typed as plain View, so a widget of any class with ID header_padding satisfies the lookup.
   */
  @NonNull
  public final View headerPadding;

  @NonNull
  public final ImageView imvProfileIcon;

  @NonNull
  public final TextView logIn;

  @NonNull
  public final CardView loginLayout;

  /**
   * The lookup's return type is generic, so a view of another class under user_name fails with
   * ClassCastException at its assignment in bind instead of being reported as missing.
   */
  @NonNull
  public final RobotoBoldTextView userName;

  public NavigationHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerLogo,
      @NonNull View headerPadding, @NonNull ImageView imvProfileIcon, @NonNull TextView logIn,
      @NonNull CardView loginLayout, @NonNull RobotoBoldTextView userName) {
    this.rootView = rootView;
    this.headerLogo = headerLogo;
    this.headerPadding = headerPadding;
    this.imvProfileIcon = imvProfileIcon;
    this.logIn = logIn;
    this.loginLayout = loginLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run header_logo, header_padding, imv_profile_icon, log_in, login_layout, then
    // user_name. For example, if log_in is missing, three lookups succeed, id is R.id.log_in at
    // the break, and login_layout and user_name are never looked up.
    missingId: {
      id = R.id.header_logo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.header_padding;
      View headerPadding = ViewBindings.findChildViewById(rootView, id);
      if (headerPadding == null) {
        break missingId;
      }

      id = R.id.imv_profile_icon;
      ImageView imvProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvProfileIcon == null) {
        break missingId;
      }

      id = R.id.log_in;
      TextView logIn = ViewBindings.findChildViewById(rootView, id);
      if (logIn == null) {
        break missingId;
      }

      id = R.id.login_layout;
      CardView loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      RobotoBoldTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a LinearLayout throws
      // ClassCastException only after all six children have been found.
      return new NavigationHeaderBinding((LinearLayout) rootView, headerLogo, headerPadding,
          imvProfileIcon, logIn, loginLayout, userName);
    }
    // id holds whichever lookup broke out of the block, and getResourceName expands it to the
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
