/*
 * Binds the nonparallax_full_photo layout, exposing a TouchImageView and a ProgressBar found under
 * a RelativeLayout root. The root itself is also offered as mainLayout. inflate creates the tree,
 * and bind resolves the two children by id, reporting the first absent one by its resource name.
 * The constructor just stores what bind passes it.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.TouchImageView;

import unnamed.ErrorReporter3;

public final class NonparallaxFullPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView fullPhoto;

  /**
   * Holds the same object as the private root, so mainLayout and getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  public NonparallaxFullPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView fullPhoto, @NonNull RelativeLayout mainLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.fullPhoto = fullPhoto;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NonparallaxFullPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonparallaxFullPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nonparallax_full_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonparallaxFullPhotoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.fullPhoto;
      TouchImageView fullPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fullPhoto == null) {
        break missingId;
      }

      // mainLayout is not looked up by id because it is the root view itself, so no null check is
      // needed. id keeps the fullPhoto value until the next assignment.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new NonparallaxFullPhotoBinding((RelativeLayout) rootView, fullPhoto, mainLayout,
          progressBar);
    }
    // Only fullPhoto or progressBar can be named here, since those are the only ids this method
    // looks up.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
