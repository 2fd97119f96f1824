/*
 * Binds the custom_list_view layout, a RelativeLayout root holding an AppCompatImageView, a
 * TextView, a FrameLayout and an HtmlTextview, to typed fields. The inflate overloads differ only
 * in whether a parent supplies layout params and receives the root; both return bind's result.
 * bind looks up the four children in the order bullet, list_index, list_index_container,
 * unordered_list, and stops at the first one that is absent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;

import unnamed.ErrorReporter3;

public final class CustomListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView bullet;

  @NonNull
  public final TextView listIndex;

  @NonNull
  public final FrameLayout listIndexContainer;

  @NonNull
  public final HtmlTextview unorderedList;

  public CustomListViewBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView bullet,
      @NonNull TextView listIndex, @NonNull FrameLayout listIndexContainer,
      @NonNull HtmlTextview unorderedList) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.listIndex = listIndex;
    this.listIndexContainer = listIndexContainer;
    this.unorderedList = unorderedList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root; the parent is attached
    // separately below.
    View root = inflater.inflate(R.layout.custom_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the constructor call with id still naming that view. For
    // example, if only list_index_container is absent, bullet and list_index succeed, the third
    // check breaks, and unordered_list is never searched.
    missingId: {
      id = R.id.bullet;
      AppCompatImageView bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.list_index;
      TextView listIndex = ViewBindings.findChildViewById(rootView, id);
      if (listIndex == null) {
        break missingId;
      }

      id = R.id.list_index_container;
      FrameLayout listIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (listIndexContainer == null) {
        break missingId;
      }

      id = R.id.unordered_list;
      HtmlTextview unorderedList = ViewBindings.findChildViewById(rootView, id);
      if (unorderedList == null) {
        break missingId;
      }

      // All four children are non-null here; the root cast needs a RelativeLayout and throws
      // otherwise.
      return new CustomListViewBinding((RelativeLayout) rootView, bullet, listIndex,
          listIndexContainer, unorderedList);
    }
    // Turns the failed id into its resource name for the report and then returns null instead of
    // throwing, so a malformed layout yields no binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
