/*
 * Gives typed access to the featured carousel widget layout: a LinearLayout root holding two
 * ComposeViews and a separator view. Both inflate overloads load the layout and pass its root to
 * bind. bind looks up each required child by id and builds the binding, or reports and throws when
 * a child is missing. All fields are set once in the constructor and never reassigned.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FeaturedCarousalWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeItem;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than looking up a
   * child for it.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ComposeView widgetHeader;

  public FeaturedCarousalWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeItem, @NonNull LinearLayout parentLayout,
      @NonNull View separatorView, @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.composeItem = composeItem;
    this.parentLayout = parentLayout;
    this.separatorView = separatorView;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedCarousalWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedCarousalWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters apply while attachToRoot stays false, so the call
    // returns the layout's own root and attaching is done separately below.
    View root = inflater.inflate(R.layout.featured_carousal_widget, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedCarousalWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.composeItem;
      ComposeView composeItem = ViewBindings.findChildViewById(rootView, id);
      if (composeItem == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children and their descendants,
      // never the root itself, so the root is cast here; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      return new FeaturedCarousalWidgetBinding((LinearLayout) rootView, composeItem, parentLayout,
          separatorView, widgetHeader);
    }
    // id still holds the last id tried: if composeItem and separatorView are found but
    // widgetHeader is not, the message names widgetHeader in getResourceName's package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report(("Missing required view with ID: ").concat(missingId));
    throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
  }
}
