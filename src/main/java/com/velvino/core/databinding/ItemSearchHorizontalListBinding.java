/*
 * Binds the search horizontal list item layout: inflate builds the view tree from
 * R.layout.item_search_horizontal_list and passes the root to bind. bind looks up the cancel image
 * and the title by id and wraps them, with the root, in a holder whose fields never change after
 * construction.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import unnamed.ErrorReporter3;

public final class ItemSearchHorizontalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancelSearch;

  @NonNull
  public final RobotoRegularTextView title;

  public ItemSearchHorizontalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancelSearch, @NonNull RobotoRegularTextView title) {
    this.rootView = rootView;
    this.ivCancelSearch = ivCancelSearch;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so parent only supplies layout params; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHorizontalListBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the resource id of the first missing view.
    int id;
    // Each step stores its id before searching, so a root lacking R.id.title passes the first
    // check, breaks at the second, and leaves id equal to R.id.title.
    missingId: {
      id = R.id.iv_cancel_search;
      ImageView ivCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelSearch == null) {
        break missingId;
      }

      id = R.id.title;
      RobotoRegularTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSearchHorizontalListBinding((ConstraintLayout) rootView, ivCancelSearch,
          title);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    // After reporting, bind returns null instead of throwing, and both inflate overloads then
    // return that same null.
    return null;
  }
}
