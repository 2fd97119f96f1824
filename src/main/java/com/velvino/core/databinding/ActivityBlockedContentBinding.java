/*
 * Binds the activity_blocked_content layout, whose ConstraintLayout root must contain an ImageView
 * with id blocked_content, and returns a holder exposing that image. Both inflate overloads end in
 * bind. The one-argument overload inflates with no parent and no attachment.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class ActivityBlockedContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blockedContent;

  private ActivityBlockedContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blockedContent) {
    this.rootView = rootView;
    this.blockedContent = blockedContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added after
    // inflation, so a null parent then throws.
    View root = inflater.inflate(R.layout.activity_blocked_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Returns null rather than throwing when no such child exists, and the next line checks for
      // that.
      ImageView blockedContent = ViewBindings.findChildViewById(rootView, R.id.blocked_content);
      if (blockedContent == null) {
        id = R.id.blocked_content;
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout, and any other type throws
      // ClassCastException.
      return new ActivityBlockedContentBinding((ConstraintLayout) rootView, blockedContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child produces a NullPointerException whose message ends in the resource name,
    // such as id/blocked_content.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
