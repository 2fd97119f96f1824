/*
 * Inflates toast_layout, whose CardView root is exposed twice, as rootView and as
 * customToastLayout, alongside the TextView with id text. inflate attaches the root to parent only
 * after inflating, and only when asked. bind needs only that one child; on a miss it reports the
 * resource name and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView customToastLayout;

  @NonNull
  public final TextView text;

  public ToastLayoutBinding(@NonNull CardView rootView, @NonNull CardView customToastLayout,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.customToastLayout = customToastLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, if given, only supplies layout params, and addView below
    // needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout root doubles as customToastLayout, so the cast needs the root to be a CardView
      // and no lookup is done.
      CardView customToastLayout = (CardView) rootView;

      id = R.id.text;
      // text is the only child looked up; if it is absent, id still names it for the report below.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ToastLayoutBinding((CardView) rootView, customToastLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
