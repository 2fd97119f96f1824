/*
 * Binds the item_recommended_stories layout, rooted at a ConstraintLayout, to typed fields for
 * five child views plus the root. inflate builds the tree and passes it to bind. bind checks each
 * child id in order and builds the binding only if every lookup succeeds; on the first miss, it
 * reports the id's resource name and returns null. The constraintLayout field is filled by casting
 * the root, not by a lookup, so it is the same object getRoot returns.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;

import unnamed.ErrorReporter3;

public final class ItemRecommendedStoriesBinding implements ViewBinding {
  /**
   * The same instance as constraintLayout; it is kept private and exposed via getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewStoryImage;

  /**
   * Holds the root view itself, assigned by a cast in bind rather than found among the children.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView iconSpotlight;

  @NonNull
  public final AppCompatImageView imageViewStoryImage;

  @NonNull
  public final HtmlTextview textViewStoryTitle;

  @NonNull
  public final View viewTitleScrim;

  public ItemRecommendedStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewStoryImage, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView iconSpotlight, @NonNull AppCompatImageView imageViewStoryImage,
      @NonNull HtmlTextview textViewStoryTitle, @NonNull View viewTitleScrim) {
    this.rootView = rootView;
    this.cardViewStoryImage = cardViewStoryImage;
    this.constraintLayout = constraintLayout;
    this.iconSpotlight = iconSpotlight;
    this.imageViewStoryImage = imageViewStoryImage;
    this.textViewStoryTitle = textViewStoryTitle;
    this.viewTitleScrim = viewTitleScrim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root instead of the parent; when requested, the
    // attach is done by addView below.
    View root = inflater.inflate(R.layout.item_recommended_stories, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedStoriesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out to the report with id set to the failing view. For example, a
    // missing text_view_story_title means view_title_scrim is never checked.
    missingId: {
      id = R.id.card_view_story_image;
      CardView cardViewStoryImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStoryImage == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a non-ConstraintLayout root is only rejected,
      // with ClassCastException, when card_view_story_image is present.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.icon_spotlight;
      ImageView iconSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (iconSpotlight == null) {
        break missingId;
      }

      id = R.id.image_view_story_image;
      AppCompatImageView imageViewStoryImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStoryImage == null) {
        break missingId;
      }

      id = R.id.text_view_story_title;
      HtmlTextview textViewStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoryTitle == null) {
        break missingId;
      }

      id = R.id.view_title_scrim;
      View viewTitleScrim = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleScrim == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as constraintLayout, so both fields
      // reference one view.
      return new ItemRecommendedStoriesBinding((ConstraintLayout) rootView, cardViewStoryImage,
          constraintLayout, iconSpotlight, imageViewStoryImage, textViewStoryTitle,
          viewTitleScrim);
    }
    // Converts the failing id into its full package:type/entry resource name for the report
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Reached only after a failed lookup; the caller receives null.
    return null;
  }
}
