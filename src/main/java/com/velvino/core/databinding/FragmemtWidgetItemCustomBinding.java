/*
 * Gives typed access to the custom widget item layout: a CardView root holding a progress bar, a
 * transparent button and a web view. inflate loads the layout and passes its root to bind. bind
 * looks up the three children by id in order. It either builds the binding or reports the first
 * missing id and throws a NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.VideoEnabledWebview;

import unnamed.ErrorReporter3;

public final class FragmemtWidgetItemCustomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button transparentBtn;

  @NonNull
  public final VideoEnabledWebview widgetWebview;

  public FragmemtWidgetItemCustomBinding(@NonNull CardView rootView,
      @NonNull ProgressBar progressBar, @NonNull Button transparentBtn,
      @NonNull VideoEnabledWebview widgetWebview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.transparentBtn = transparentBtn;
    this.widgetWebview = widgetWebview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmemtWidgetItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmemtWidgetItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still uses parent's layout parameters and returns the CardView
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragmemt_widget_item_custom, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmemtWidgetItemCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Children are checked in this order, so if progress_bar and widget_webview are both
      // missing, only progress_bar appears in the message.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.transparent_btn;
      Button transparentBtn = ViewBindings.findChildViewById(rootView, id);
      if (transparentBtn == null) {
        break missingId;
      }

      id = R.id.widget_webview;
      VideoEnabledWebview widgetWebview = ViewBindings.findChildViewById(rootView, id);
      if (widgetWebview == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; a root that is not a CardView throws
      // ClassCastException at this point.
      return new FragmemtWidgetItemCustomBinding((CardView) rootView, progressBar, transparentBtn,
          widgetWebview);
    }
    // id is the id of the first lookup that returned null, resolved to its package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report(("Missing required view with ID: ").concat(missingId));
    throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
  }
}
