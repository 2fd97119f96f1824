/*
 * Inflates view_profile and binds its ConstraintLayout root to an AppCompat image view and an
 * AppCompat text view. inflate creates the views and passes the root to bind; bind finds the two
 * children by ID, hands them with the cast root to the constructor, and on the first missing child
 * reports its resource name through ErrorReporter3 and returns null. The references never change
 * after construction.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ViewProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final AppCompatTextView singleLetterTextview;

  public ViewProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView profileImage, @NonNull AppCompatTextView singleLetterTextview) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.singleLetterTextview = singleLetterTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does so only when attachToParent
    // is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.view_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileBinding bind(@NonNull View rootView) {
    // Returns the binding once every required child is found; otherwise reports the first missing ID.
    int id;
    // Lookups run profile_image first and single_letter_textview second; if the image is found but
    // the text view is not, id still holds single_letter_textview when the block exits, so that
    // name is reported.
    missingId: {
      id = R.id.profile_image;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.single_letter_textview;
      AppCompatTextView singleLetterTextview = ViewBindings.findChildViewById(rootView, id);
      if (singleLetterTextview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewProfileBinding((ConstraintLayout) rootView, profileImage, singleLetterTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    // Null is returned after the report instead of a binding with missing children.
    return null;
  }
}
