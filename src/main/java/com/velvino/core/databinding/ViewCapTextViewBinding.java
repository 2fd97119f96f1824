/*
 * Binds the cap text view layout: a ConstraintLayout root holding three HtmlTextview children, a
 * cap and two body views. inflate builds the tree and passes it to bind. bind looks up the three
 * children by id in order and builds the holder only if all are present. A missing child is
 * reported to ErrorReporter3 under its resource name.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;

import unnamed.ErrorReporter3;

public final class ViewCapTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HtmlTextview tvBody;

  @NonNull
  public final HtmlTextview tvBody2;

  @NonNull
  public final HtmlTextview tvCap;

  public ViewCapTextViewBinding(@NonNull ConstraintLayout rootView, @NonNull HtmlTextview tvBody,
      @NonNull HtmlTextview tvBody2, @NonNull HtmlTextview tvCap) {
    this.rootView = rootView;
    this.tvBody = tvBody;
    this.tvBody2 = tvBody2;
    this.tvCap = tvCap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCapTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCapTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment happens in the next step, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cap_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCapTextViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here and skips the constructor. id then names the view that was
    // not found.
    missingId: {
      id = R.id.tv_body;
      // findChildViewById searches the descendants of rootView. The body views are checked before
      // the cap, which decides which absence is reported when several views are gone.
      HtmlTextview tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_body_2;
      HtmlTextview tvBody2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBody2 == null) {
        break missingId;
      }

      id = R.id.tv_cap;
      HtmlTextview tvCap = ViewBindings.findChildViewById(rootView, id);
      if (tvCap == null) {
        break missingId;
      }

      // Reached only when all three views were found. A root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new ViewCapTextViewBinding((ConstraintLayout) rootView, tvBody, tvBody2, tvCap);
    }
    // For example, if only tv_body_2 is absent, tv_body was found and id holds R.id.tv_body_2, so
    // the message carries that entry's resource name.
    ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Returns null if ErrorReporter3.report comes back.
    return null;
  }
}
