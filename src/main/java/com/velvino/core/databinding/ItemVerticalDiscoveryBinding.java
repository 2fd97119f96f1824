/*
 * Wraps the item_vertical_discovery layout, whose root is a CardView, and exposes it again as
 * cvVerticalDiscovery alongside a background image, a shadow view and a title. inflate builds the
 * tree and passes it to bind. bind finds imgBg, shadow_view and tvTitle in that order and builds
 * the binding only when all three exist. Otherwise it reports the first missing ID.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemVerticalDiscoveryBinding implements ViewBinding {
  /**
   * Same object as cvVerticalDiscovery, because bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvVerticalDiscovery;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView tvTitle;

  public ItemVerticalDiscoveryBinding(@NonNull CardView rootView,
      @NonNull CardView cvVerticalDiscovery, @NonNull ImageView imgBg, @NonNull View shadowView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvVerticalDiscovery = cvVerticalDiscovery;
    this.imgBg = imgBg;
    this.shadowView = shadowView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and bind gets the card root
    // itself; attaching is done below when requested.
    View root = inflater.inflate(R.layout.item_vertical_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalDiscoveryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // id tracks the lookup in progress, so a break reports exactly that view; e.g. with imgBg
    // present and shadow_view absent, the message names shadow_view and tvTitle is never searched.
    missingId: {
      // The card is the root, so it needs no lookup and can never be the reported ID; a root of
      // another type throws ClassCastException.
      CardView cvVerticalDiscovery = (CardView) rootView;
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      // Typed as plain View, so any view class carrying this ID is accepted.
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVerticalDiscoveryBinding((CardView) rootView, cvVerticalDiscovery, imgBg,
          shadowView, tvTitle);
    }
    // Turns id into its package:type/entry resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportNull("Missing required view with ID: ".concat(missingId));
    // Reached only when ErrorReporter3.reportNull returns.
    return null;
  }
}
