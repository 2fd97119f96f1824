/*
 * Binds the shorts listing item layout. inflate builds the tree from R.layout.item_shorts_listing
 * and passes the root to bind. bind finds the card, image, info layout and duration text by id,
 * and reuses the root RelativeLayout as parentLayout. Unlike ItemShortListingInnerBinding, it has
 * no title view, and a missing view likewise yields null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class ItemShortsListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewShorts;

  @NonNull
  public final ImageView ivShorts;

  @NonNull
  public final LinearLayout linearLayoutInfo;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final StyledTextView txtDuration;

  public ItemShortsListingBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewShorts, @NonNull ImageView ivShorts,
      @NonNull LinearLayout linearLayoutInfo, @NonNull RelativeLayout parentLayout,
      @NonNull StyledTextView txtDuration) {
    this.rootView = rootView;
    this.cardViewShorts = cardViewShorts;
    this.ivShorts = ivShorts;
    this.linearLayoutInfo = linearLayoutInfo;
    this.parentLayout = parentLayout;
    this.txtDuration = txtDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortsListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_shorts_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortsListingBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the resource id of the first missing view.
    int id;
    // Four id lookups run in order, and id keeps the value of the first one that fails.
    missingId: {
      id = R.id.cardViewShorts;
      CardView cardViewShorts = ViewBindings.findChildViewById(rootView, id);
      if (cardViewShorts == null) {
        break missingId;
      }

      id = R.id.ivShorts;
      ImageView ivShorts = ViewBindings.findChildViewById(rootView, id);
      if (ivShorts == null) {
        break missingId;
      }

      id = R.id.linearLayoutInfo;
      LinearLayout linearLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInfo == null) {
        break missingId;
      }

      // The root serves as parentLayout without a lookup, so the same RelativeLayout object fills
      // both rootView and parentLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.txtDuration;
      StyledTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      return new ItemShortsListingBinding((RelativeLayout) rootView, cardViewShorts, ivShorts,
          linearLayoutInfo, parentLayout, txtDuration);
    }
    // Builds the message from the resource name of the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    // Returns null after reporting, so bind and both inflate overloads give null when any of the
    // four looked-up views is missing.
    return null;
  }
}
