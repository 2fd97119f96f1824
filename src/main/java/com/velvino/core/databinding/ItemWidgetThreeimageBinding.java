/*
 * Holds the views of the item_widget_threeimage layout: a LinearLayout root and one RecyclerView.
 * inflate creates the tree and passes it to bind, which looks up the RecyclerView by id and wraps
 * both views in a new instance.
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

public final class ItemWidgetThreeimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView threeImageRecyclerView;

  public ItemWidgetThreeimageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView threeImageRecyclerView) {
    this.rootView = rootView;
    this.threeImageRecyclerView = threeImageRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetThreeimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetThreeimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_widget_threeimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetThreeimageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the reporting code below it; reaching the return
    // means the view was found.
    missingId: {
      id = R.id.threeImageRecyclerView;
      RecyclerView threeImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (threeImageRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new ItemWidgetThreeimageBinding((LinearLayout) rootView, threeImageRecyclerView);
    }
    // id still holds the id that failed, so its resource name goes to ErrorReporter3.report, and
    // the method returns null instead of a binding.
    String missingId2 = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId2));
    return null;
  }
}
