/*
 * Binds the list_item_three_image_widget layout, whose LinearLayout root holds an image and a text
 * view. inflate builds the layout and delegates to bind. bind looks up img1 and txt1 among the
 * root's descendants and reuses the root itself as itemLayout. The first missing view is reported
 * by resource name, and null comes back instead of a binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ListItemThreeImageWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView img1;

  /**
   * Always the same object as rootView, taken from the root rather than found by ID.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView txt1;

  public ListItemThreeImageWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView img1, @NonNull LinearLayout itemLayout,
      @NonNull TextView txt1) {
    this.rootView = rootView;
    this.img1 = img1;
    this.itemLayout = itemLayout;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemThreeImageWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemThreeImageWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when asked, after inflation has used
    // the parent for layout parameters.
    View root = inflater.inflate(R.layout.list_item_three_image_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemThreeImageWidgetBinding bind(@NonNull View rootView) {
    // Holds the most recent lookup ID; the error path reads it after a break.
    int id;
    missingId: {
      id = R.id.img1;
      AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      // The root serves as itemLayout directly, since a child search never returns the root
      // itself; this cast requires the layout root to be a LinearLayout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // The same LinearLayout is passed twice, as the root and as itemLayout.
      return new ListItemThreeImageWidgetBinding((LinearLayout) rootView, img1, itemLayout, txt1);
    }
    // The resource name of the missing ID, either img1 or txt1, is what the report shows.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
