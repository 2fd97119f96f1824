/*
 * Binds the inner shorts listing item layout. inflate builds the tree from
 * R.layout.item_short_listing_inner and passes the root to bind. bind finds the card, image, info
 * layout, duration text and title text by id, and uses the root RelativeLayout itself as
 * parentLayout. Missing views are reported and yield null rather than a binding.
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

public final class ItemShortListingInnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewShorts;

  @NonNull
  public final ImageView ivShorts;

  @NonNull
  public final LinearLayout linearLayoutInfo;

  /**
   * Holds the same RelativeLayout object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final StyledTextView txtDuration;

  @NonNull
  public final StyledTextView txtTitle;

  public ItemShortListingInnerBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewShorts, @NonNull ImageView ivShorts,
      @NonNull LinearLayout linearLayoutInfo, @NonNull RelativeLayout parentLayout,
      @NonNull StyledTextView txtDuration, @NonNull StyledTextView txtTitle) {
    this.rootView = rootView;
    this.cardViewShorts = cardViewShorts;
    this.ivShorts = ivShorts;
    this.linearLayoutInfo = linearLayoutInfo;
    this.parentLayout = parentLayout;
    this.txtDuration = txtDuration;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortListingInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortListingInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_short_listing_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortListingInnerBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the resource id of the first missing view.
    int id;
    // The lookups stop at the first absent view, and id then names it; for example, a missing
    // R.id.txtTitle fails only after the four earlier views are found.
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

      // No lookup is made for parentLayout: the root is cast directly, so this step cannot break
      // out and does not change id.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.txtDuration;
      StyledTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      StyledTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as parentLayout, both cast to RelativeLayout; a
      // root of another type throws ClassCastException at the earlier cast.
      return new ItemShortListingInnerBinding((RelativeLayout) rootView, cardViewShorts, ivShorts,
          linearLayoutInfo, parentLayout, txtDuration, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    // After reporting, null is returned, and each inflate overload passes that null on to its
    // caller.
    return null;
  }
}
