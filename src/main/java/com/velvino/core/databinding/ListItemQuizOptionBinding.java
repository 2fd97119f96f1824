/*
 * Binds the list_item_quiz_option layout, a FrameLayout root holding one TextView. It has the same
 * shape as the options binding but reads a different layout with a different root type, so the two
 * are not interchangeable even though both expose a textOption field. inflate feeds the layout
 * root to bind, which builds the binding or reports the missing id and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ListItemQuizOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textOption;

  public ListItemQuizOptionBinding(@NonNull FrameLayout rootView, @NonNull TextView textOption) {
    this.rootView = rootView;
    this.textOption = textOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQuizOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQuizOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind sees the layout root. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.list_item_quiz_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuizOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textOption;
      TextView textOption = ViewBindings.findChildViewById(rootView, id);
      if (textOption == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ListItemQuizOptionBinding((FrameLayout) rootView, textOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
