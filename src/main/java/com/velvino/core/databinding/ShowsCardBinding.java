/*
 * Binds the shows card layout. inflate builds the view tree and passes its root to bind. bind
 * casts the root to LinearLayout, exposed as container, and requires one ImageView child.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class ShowsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView mainImage;

  private ShowsCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView mainImage) {
    this.rootView = rootView;
    this.container = container;
    this.mainImage = mainImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is attached nowhere and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false leaves adding to the step below. Passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.shows_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowsCardBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here, before the image is looked
    // up. container and getRoot are one view.
    LinearLayout container = (LinearLayout) rootView;

    // The lookup searches beneath the root only. If the image is absent, the NullPointerException
    // names the ID via getResourceName.
    ImageView mainImage = ViewBindings.findChildViewById(rootView, R.id.main_image);
    if (mainImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.main_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ShowsCardBinding((LinearLayout) rootView, container, mainImage);
  }
}
