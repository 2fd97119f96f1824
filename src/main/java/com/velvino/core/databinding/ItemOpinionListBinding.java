/*
 * Exposes typed references into the item_opinion_list layout: a CardView root framing nested
 * ConstraintLayouts, text views for author, headline and label, a thumbnail image and a separator.
 * inflate builds the tree and calls bind. bind checks each of the seven required children by id in
 * field order and builds the binding only when all are found. The root view fills both rootView
 * and cardView, so getRoot and cardView return the same object.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemOpinionListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView authorName;

  /**
   * Not found by id; bind assigns the cast root here, so no missing-view report can ever name it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout innerConstraintLayout;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final AppCompatTextView mainHeadline;

  @NonNull
  public final AppCompatTextView opinionLabel;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final View viewSeparator;

  public ItemOpinionListBinding(@NonNull CardView rootView, @NonNull AppCompatTextView authorName,
      @NonNull CardView cardView, @NonNull ConstraintLayout innerConstraintLayout,
      @NonNull ConstraintLayout mainConstraintLayout, @NonNull AppCompatTextView mainHeadline,
      @NonNull AppCompatTextView opinionLabel, @NonNull AppCompatImageView thumbImage,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.cardView = cardView;
    this.innerConstraintLayout = innerConstraintLayout;
    this.mainConstraintLayout = mainConstraintLayout;
    this.mainHeadline = mainHeadline;
    this.opinionLabel = opinionLabel;
    this.thumbImage = thumbImage;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpinionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpinionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind needs. The parent only
    // supplies layout params, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_opinion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpinionListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break lands on the report line with id set to the failing lookup. For example, if
    // authorName through mainHeadline are found but opinionLabel is missing, id is
    // R.id.opinionLabel and the message names it.
    missingId: {
      id = R.id.authorName;
      AppCompatTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      // This cast runs only after authorName has been found. A root that is not a CardView
      // therefore throws ClassCastException only when authorName is present; if authorName is
      // missing, the break runs first.
      CardView cardView = (CardView) rootView;

      id = R.id.innerConstraintLayout;
      ConstraintLayout innerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.mainConstraintLayout;
      ConstraintLayout mainConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraintLayout == null) {
        break missingId;
      }

      id = R.id.mainHeadline;
      AppCompatTextView mainHeadline = ViewBindings.findChildViewById(rootView, id);
      if (mainHeadline == null) {
        break missingId;
      }

      id = R.id.opinionLabel;
      AppCompatTextView opinionLabel = ViewBindings.findChildViewById(rootView, id);
      if (opinionLabel == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new ItemOpinionListBinding((CardView) rootView, authorName, cardView,
          innerConstraintLayout, mainConstraintLayout, mainHeadline, opinionLabel, thumbImage,
          viewSeparator);
    }
    ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
