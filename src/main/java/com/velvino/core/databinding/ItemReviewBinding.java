/*
 * Binds the item_review layout, rooted at a ConstraintLayout, to typed fields for four child
 * views. inflate builds the tree and passes it to bind. bind looks up the four ids in a fixed
 * order and constructs the binding only if all are present. On the first missing id, it reports
 * that id's resource name and returns null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemReviewBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView titleTxt;

  public ItemReviewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card,
      @NonNull LinearLayout ratingContainer, @NonNull ImageView thumbImage,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.card = card;
    this.ratingContainer = ratingContainer;
    this.thumbImage = thumbImage;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than the parent; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null from any lookup breaks out with id holding the failing id. For example, if
    // rating_container is missing, thumbImage and titleTxt are not checked, and only
    // rating_container is reported.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new ItemReviewBinding((ConstraintLayout) rootView, card, ratingContainer, thumbImage,
          titleTxt);
    }
    // Resolves the failing id to its full resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Reached only when a required child was missing; the caller gets null.
    return null;
  }
}
