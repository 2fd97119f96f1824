/*
 * Wraps the list_item_horizontal_card layout, a LinearLayout root holding an indicator container,
 * a RecyclerView and a ComposeView header. Both inflate overloads create the tree and call bind,
 * which finds the three children in order. bind then either returns a binding that exposes them as
 * fields or reports the first id it could not find. The binding only holds references; it sets no
 * adapter, content or indicators itself.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

@SuppressWarnings("all")
public final class ListItemHorizontalCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * ComposeView hosts Compose UI content inside this view-based layout; bind only requires that it
   * exists and sets no content on it.
   */
  @NonNull
  public final ComposeView widgetHeader;

  public ListItemHorizontalCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicatorLayout, @NonNull RecyclerView recyclerView,
      @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.recyclerView = recyclerView;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHorizontalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHorizontalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it; attachment is left to
    // the addView call below.
    View root = inflater.inflate(R.layout.list_item_horizontal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHorizontalCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      // The layout id recycler_view is read into the field recyclerView; a rename in the layout
      // has to be matched here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout whose root is another view type fails here
      // with ClassCastException.
      return new ListItemHorizontalCardBinding((LinearLayout) rootView, indicatorLayout,
          recyclerView, widgetHeader);
    }
    // id still holds the last id tried, so if indicatorLayout and recycler_view resolve but
    // widgetHeader does not, the message names widgetHeader.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
