/*
 * Binds the small category card layout to typed references. inflate builds the view tree under an
 * optional parent and hands its root to bind. bind first casts the root to LinearLayout, exposed
 * as container, then finds five required children in a fixed order. The first absent child ends
 * the labeled block with its ID, and one shared throw reports that ID's resource name. Otherwise
 * all fields are set and non-null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class CategorySmallCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private CategorySmallCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView extraText, @NonNull LinearLayout info, @NonNull ImageView mainImage,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.container = container;
    this.extraText = extraText;
    this.info = info;
    this.mainImage = mainImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySmallCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySmallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here. The add below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.category_small_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySmallCardBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a root of another type fails with ClassCastException before
    // any child is checked. container and the root are the same view.
    LinearLayout container = (LinearLayout) rootView;

    // A failed lookup records its ID and breaks out to the shared error below.
    int id;
    missingId: {
      // Each lookup searches only beneath the root. For example, a layout missing both info and
      // main_image reports info, since it is checked first.
      TextView extraText = ViewBindings.findChildViewById(rootView, R.id.extra_text);
      if (extraText == null) {
        id = R.id.extra_text;
        break missingId;
      }

      LinearLayout info = ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        id = R.id.info;
        break missingId;
      }

      ImageView mainImage = ViewBindings.findChildViewById(rootView, R.id.main_image);
      if (mainImage == null) {
        id = R.id.main_image;
        break missingId;
      }

      TextView primaryText = ViewBindings.findChildViewById(rootView, R.id.primary_text);
      if (primaryText == null) {
        id = R.id.primary_text;
        break missingId;
      }

      TextView secondaryText = ViewBindings.findChildViewById(rootView, R.id.secondary_text);
      if (secondaryText == null) {
        id = R.id.secondary_text;
        break missingId;
      }

      return new CategorySmallCardBinding((LinearLayout) rootView, container, extraText, info,
          mainImage, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
