/*
 * Binds the comment_name_item layout, a LinearLayout root with name and time TextViews. inflate
 * builds the tree and calls bind, which looks up both views in that order.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class CommentNameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  public CommentNameItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; the optional addView
    // below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentNameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If name is missing, time is never looked up and name is the ID that gets reported.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Both views were found, so the root is cast to LinearLayout and wrapped together with them.
      return new CommentNameItemBinding((LinearLayout) rootView, name, time);
    }
    // Reports the resource name of whichever lookup failed, name or time.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
