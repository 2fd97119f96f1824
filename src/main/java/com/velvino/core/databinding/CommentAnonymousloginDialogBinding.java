/*
 * Binds the comment_anonymouslogin_dialog layout, giving typed access to its email text field and
 * its two MaterialButtons. inflate builds the tree and passes it to bind. bind looks up
 * email_cancel, email_ok and usermailid in that order and throws if any of them is absent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class CommentAnonymousloginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton emailCancel;

  @NonNull
  public final MaterialButton emailOk;

  @NonNull
  public final EditText usermailid;

  public CommentAnonymousloginDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton emailCancel, @NonNull MaterialButton emailOk,
      @NonNull EditText usermailid) {
    this.rootView = rootView;
    this.emailCancel = emailCancel;
    this.emailOk = emailOk;
    this.usermailid = usermailid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentAnonymousloginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentAnonymousloginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params. When attachToParent is
    // true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_anonymouslogin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentAnonymousloginDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are absent: if both
      // buttons are missing, only email_cancel is named.
      id = R.id.email_cancel;
      MaterialButton emailCancel = ViewBindings.findChildViewById(rootView, id);
      if (emailCancel == null) {
        break missingId;
      }

      id = R.id.email_ok;
      MaterialButton emailOk = ViewBindings.findChildViewById(rootView, id);
      if (emailOk == null) {
        break missingId;
      }

      id = R.id.usermailid;
      EditText usermailid = ViewBindings.findChildViewById(rootView, id);
      if (usermailid == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups. A root of another
      // type therefore fails only once every child has been found.
      return new CommentAnonymousloginDialogBinding((LinearLayout) rootView, emailCancel, emailOk,
          usermailid);
    }
    // Reports the missing name, then throws a NullPointerException with the same message. Apart
    // from a failed cast, this method either returns a complete binding or throws.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
