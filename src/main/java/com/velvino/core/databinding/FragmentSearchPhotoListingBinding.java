/*
 * Binds the fragment_search_photo_listing layout, a LinearLayout root holding a count TextView,
 * into final fields. The inflate overloads build the view and hand it to bind. bind fills
 * parentLayout from the root and looks up search_photo_count by ID. If that view is missing, bind
 * reports its resource name through ErrorReporter3 and throws a NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentSearchPhotoListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind sets it from the root.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView searchPhotoCount;

  public FragmentSearchPhotoListingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull TextView searchPhotoCount) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.searchPhotoCount = searchPhotoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPhotoListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPhotoListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the addView below attaches
    // the view only when asked to.
    View root = inflater.inflate(R.layout.fragment_search_photo_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPhotoListingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as parentLayout, so it needs no lookup; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // id is set first so the error path can name this view when the lookup returns null.
      id = R.id.search_photo_count;
      TextView searchPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (searchPhotoCount == null) {
        break missingId;
      }

      return new FragmentSearchPhotoListingBinding((LinearLayout) rootView, parentLayout,
          searchPhotoCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Throwing here means any returned binding always has its count view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
