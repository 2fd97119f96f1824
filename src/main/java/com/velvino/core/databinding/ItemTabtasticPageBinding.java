/*
 * Binds item_tabtastic_page, a FrameLayout root whose single required child is the RecyclerView
 * rvPageContent. Both inflate overloads end in bind. bind returns a binding when rvPageContent is
 * found below the root, and otherwise reports that id's resource name through ErrorReporter3 and
 * returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemTabtasticPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPageContent;

  public ItemTabtasticPageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvPageContent) {
    this.rootView = rootView;
    this.rvPageContent = rvPageContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabtasticPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabtasticPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the page root rather than the parent, so bind searches the
    // right view.
    View root = inflater.inflate(R.layout.item_tabtastic_page, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabtasticPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvPageContent;
      RecyclerView rvPageContent = ViewBindings.findChildViewById(rootView, id);
      if (rvPageContent == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemTabtasticPageBinding((FrameLayout) rootView, rvPageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
