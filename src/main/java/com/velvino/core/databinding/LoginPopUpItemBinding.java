/*
 * Wraps the login_pop_up_item tree under a CardView root. inflate creates the tree and passes it
 * to bind, which looks up three required children in order and builds the instance. If a child is
 * missing, bind reports its resource name through ErrorReporter3 and then throws
 * NullPointerException with the same message.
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

import unnamed.ErrorReporter3;

public final class LoginPopUpItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LinearLayout loginPopUp;

  @NonNull
  public final TextView popUpItemTitle;

  public LoginPopUpItemBinding(@NonNull CardView rootView, @NonNull ImageView appIcon,
      @NonNull LinearLayout loginPopUp, @NonNull TextView popUpItemTitle) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.loginPopUp = loginPopUp;
    this.popUpItemTitle = popUpItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPopUpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPopUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached to keep parent's layout params and is added by hand only
    // when asked. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.login_pop_up_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPopUpItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to it. For example, a missing login_pop_up is
    // named in the message, and pop_up_item_title is not searched.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.login_pop_up;
      LinearLayout loginPopUp = ViewBindings.findChildViewById(rootView, id);
      if (loginPopUp == null) {
        break missingId;
      }

      id = R.id.pop_up_item_title;
      TextView popUpItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (popUpItemTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView, or it throws ClassCastException.
      return new LoginPopUpItemBinding((CardView) rootView, appIcon, loginPopUp, popUpItemTitle);
    }
    // getResourceName gives the package:type/entry form of the failed ID, which is shared by the
    // report and the exception.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
