/*
 * Binds the banner card layout to typed fields. inflate creates the view tree under an optional
 * parent and passes its root to bind. bind looks up the four required children by ID and builds
 * the binding only if all are found. container is the root itself, so it and getRoot refer to one
 * view. Lookups run in a fixed order, and the first missing ID ends binding with a
 * NullPointerException naming that resource.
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

public final class BannerCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private BannerCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout info, @NonNull ImageView mainImage, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.container = container;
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
  public static BannerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses no parent and does no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The add below happens only
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerCardBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or this cast throws ClassCastException before any child
    // lookup.
    LinearLayout container = (LinearLayout) rootView;

    // findChildViewById searches below the root, so a root carrying one of these IDs itself never
    // satisfies the lookup.
    LinearLayout info = ViewBindings.findChildViewById(rootView, R.id.info);
    if (info == null) {
      // getResourceName turns the numeric ID into its package:type/name form for the error
      // message.
      String missingId = rootView.getResources().getResourceName(R.id.info);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView mainImage = ViewBindings.findChildViewById(rootView, R.id.main_image);
    if (mainImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.main_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView primaryText = ViewBindings.findChildViewById(rootView, R.id.primary_text);
    if (primaryText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.primary_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView secondaryText = ViewBindings.findChildViewById(rootView, R.id.secondary_text);
    if (secondaryText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.secondary_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BannerCardBinding((LinearLayout) rootView, container, info, mainImage, primaryText,
        secondaryText);
  }
}
