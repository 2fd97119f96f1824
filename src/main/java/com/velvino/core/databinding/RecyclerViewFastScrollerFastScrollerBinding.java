/*
 * Inflates the recycler_view_fast_scroller__fast_scroller layout straight into a caller-supplied
 * parent and binds its bubble TextView and handle ImageView. Here the parent is both the attach
 * target and the root of the binding, so inflate requires it and has no overload without it. bind
 * then finds fastscroller_bubble and fastscroller_handle under that view, reporting the first
 * missing one through ErrorReporter3.reportError and returning null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class RecyclerViewFastScrollerFastScrollerBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was called on, typed only as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fastscrollerBubble;

  @NonNull
  public final ImageView fastscrollerHandle;

  public RecyclerViewFastScrollerFastScrollerBinding(@NonNull View rootView,
      @NonNull TextView fastscrollerBubble, @NonNull ImageView fastscrollerHandle) {
    this.rootView = rootView;
    this.fastscrollerBubble = fastscrollerBubble;
    this.fastscrollerHandle = fastscrollerHandle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewFastScrollerFastScrollerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      ErrorReporter3.reportError("parent");
      return null;
    }
    // The two-argument inflate attaches the new views to parent, and its return value is not kept,
    // so bind searches parent for the new children.
    inflater.inflate(R.layout.recycler_view_fast_scroller__fast_scroller, parent);
    return bind(parent);
  }

  @NonNull
  public static RecyclerViewFastScrollerFastScrollerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fastscroller_bubble;
      TextView fastscrollerBubble = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollerBubble == null) {
        break missingId;
      }

      id = R.id.fastscroller_handle;
      ImageView fastscrollerHandle = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollerHandle == null) {
        break missingId;
      }

      return new RecyclerViewFastScrollerFastScrollerBinding(rootView, fastscrollerBubble,
          fastscrollerHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
