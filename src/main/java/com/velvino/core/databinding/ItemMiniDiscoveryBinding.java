/*
 * Binds item_mini_discovery, whose MaterialCardView root doubles as cvDiscovery, with children
 * ivIcon and tvDiscoveryText. inflate creates the tree and passes it to bind. bind checks the two
 * children in order. On a miss it both passes the message to ErrorReporter3.report and throws it
 * as a NullPointerException. bind therefore either returns a full binding or throws.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemMiniDiscoveryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, assigned by cast rather than found by id.
   */
  @NonNull
  public final MaterialCardView cvDiscovery;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDiscoveryText;

  public ItemMiniDiscoveryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvDiscovery, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvDiscoveryText) {
    this.rootView = rootView;
    this.cvDiscovery = cvDiscovery;
    this.ivIcon = ivIcon;
    this.tvDiscoveryText = tvDiscoveryText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiniDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiniDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams during inflation; addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mini_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiniDiscoveryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before any child lookup.
      MaterialCardView cvDiscovery = (MaterialCardView) rootView;

      // ivIcon is checked before tvDiscoveryText. If ivIcon is missing, id stays R.id.ivIcon and
      // the second lookup is skipped.
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDiscoveryText;
      AppCompatTextView tvDiscoveryText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoveryText == null) {
        break missingId;
      }

      return new ItemMiniDiscoveryBinding((MaterialCardView) rootView, cvDiscovery, ivIcon,
          tvDiscoveryText);
    }
    // The failing id's resource name is built once and used in both the report and the exception.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Unlike a silent return, the exception stops the caller at once with the same text that was
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
