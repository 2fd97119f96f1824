/*
 * Binds the big card layout, whose root is a FrameLayout, to typed references for five required
 * children. inflate creates the tree and passes its root to bind. bind looks the children up in a
 * fixed order. At the first missing child it leaves the labeled block with that ID and throws a
 * single NullPointerException naming it. Only when every lookup succeeds is the binding built, so
 * each public field is non-null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class BigCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private BigCardBinding(@NonNull FrameLayout rootView, @NonNull TextView extraText,
      @NonNull LinearLayout info, @NonNull ImageView mainImage, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.extraText = extraText;
    this.info = info;
    this.mainImage = mainImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that adding happens only in the step below. Passing
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.big_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigCardBinding bind(@NonNull View rootView) {
    // A failed lookup records its ID and breaks out to the shared error below.
    int id;
    missingId: {
      // Lookups search beneath the root, never the root itself. For example, if extra_text is
      // absent, id becomes R.id.extra_text and no later lookup runs.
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

      // The root is cast only here, so a root that is not a FrameLayout passes all lookups first
      // and then throws ClassCastException.
      return new BigCardBinding((FrameLayout) rootView, extraText, info, mainImage, primaryText,
          secondaryText);
    }
    // This line is reached only by a break, which guarantees id was assigned before use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
