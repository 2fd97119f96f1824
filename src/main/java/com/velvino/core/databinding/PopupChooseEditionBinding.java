/*
 * Holds typed references to the views of the popup_choose_edition layout: a LinearLayout root and
 * the RecyclerView with id rvEditions. Either inflate overload creates the view tree and hands it
 * to bind, which looks up the child and builds the instance. bind can also be called directly on a
 * tree inflated elsewhere. When the child is missing, bind passes a message naming the id to
 * ErrorReporter3.reportError and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class PopupChooseEditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEditions;

  public PopupChooseEditionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEditions) {
    this.rootView = rootView;
    this.rvEditions = rvEditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseEditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs. parent
    // still supplies the layout params, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.popup_choose_edition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseEditionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvEditions;
      RecyclerView rvEditions = ViewBindings.findChildViewById(rootView, id);
      if (rvEditions == null) {
        break missingId;
      }

      return new PopupChooseEditionBinding((LinearLayout) rootView, rvEditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
