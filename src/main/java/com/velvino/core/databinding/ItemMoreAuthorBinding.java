/*
 * Binds item_more_author, a ConstraintLayout root with five required children: image layout, story
 * image, placeholder card, author designation and author name. inflate creates the tree and passes
 * the root to bind. bind looks the children up in that order and builds the holder only when every
 * one is found. The first missing id is turned into its resource name. That name is passed to
 * ErrorReporter3.report and thrown as a NullPointerException, so bind returns a complete binding
 * or nothing at all.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemMoreAuthorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView imageViewStoryImage;

  @NonNull
  public final CardView placeholderCardView;

  @NonNull
  public final AppCompatTextView textViewAuthorDesignation;

  @NonNull
  public final AppCompatTextView textViewAuthorName;

  public ItemMoreAuthorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout imageLayout, @NonNull ImageView imageViewStoryImage,
      @NonNull CardView placeholderCardView,
      @NonNull AppCompatTextView textViewAuthorDesignation,
      @NonNull AppCompatTextView textViewAuthorName) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.imageViewStoryImage = imageViewStoryImage;
    this.placeholderCardView = placeholderCardView;
    this.textViewAuthorDesignation = textViewAuthorDesignation;
    this.textViewAuthorName = textViewAuthorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes LayoutParams; when attachToParent is
    // true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_more_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreAuthorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The order is image_layout, image_view_story_image, placeholder_card_view,
    // text_view_author_designation, text_view_author_name. If the first three are found and
    // text_view_author_designation is not, id holds that id at the break and text_view_author_name
    // is never checked.
    missingId: {
      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_view_story_image;
      ImageView imageViewStoryImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStoryImage == null) {
        break missingId;
      }

      id = R.id.placeholder_card_view;
      CardView placeholderCardView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderCardView == null) {
        break missingId;
      }

      id = R.id.text_view_author_designation;
      AppCompatTextView textViewAuthorDesignation = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthorDesignation == null) {
        break missingId;
      }

      id = R.id.text_view_author_name;
      AppCompatTextView textViewAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthorName == null) {
        break missingId;
      }

      // The root is cast only after all five children exist. A wrong root type therefore throws
      // ClassCastException only on the success path.
      return new ItemMoreAuthorBinding((ConstraintLayout) rootView, imageLayout, imageViewStoryImage,
          placeholderCardView, textViewAuthorDesignation, textViewAuthorName);
    }
    // The name is in package:type/entry form, which identifies the missing view more clearly than
    // the integer.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // The same message is reported and then thrown, so a missing child always ends the call with
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
