/*
 * Binds item_author_story_opinion: a constraint layout root holding a barrier, a divider, a
 * spotlight icon, a story image and an HtmlTextview title. inflate creates the views, and bind
 * resolves each ID-based child in order, constructing the holder once every lookup succeeds.
 * parentLayout is the root itself rather than a looked-up child. When a child is absent, bind
 * reports that ID's resource name through ErrorReporter3 and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;

import unnamed.ErrorReporter3;

public final class ItemAuthorStoryOpinionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views, yet it is looked up like
   * any child, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final View divider;

  /**
   * Declared as a plain ImageView while the story image is an AppCompatImageView; the layout's
   * element for each ID must match its declared type for the cast to succeed.
   */
  @NonNull
  public final ImageView iconSpotlight;

  @NonNull
  public final AppCompatImageView imageViewStoryImage;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final HtmlTextview textViewStoryTitle;

  public ItemAuthorStoryOpinionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull View divider, @NonNull ImageView iconSpotlight,
      @NonNull AppCompatImageView imageViewStoryImage, @NonNull ConstraintLayout parentLayout,
      @NonNull HtmlTextview textViewStoryTitle) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.divider = divider;
    this.iconSpotlight = iconSpotlight;
    this.imageViewStoryImage = imageViewStoryImage;
    this.parentLayout = parentLayout;
    this.textViewStoryTitle = textViewStoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorStoryOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorStoryOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, it is added with addView
    // afterwards, so callers passing true must supply a parent.
    View root = inflater.inflate(R.layout.item_author_story_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorStoryOpinionBinding bind(@NonNull View rootView) {
    int id;
    // Checks run barrier1, divider, icon_spotlight, image_view_story_image, then
    // text_view_story_title, and the first missing ID is the only one named in the report.
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      // The root cast happens before the title lookup and leaves id unchanged, so a missing title
      // still reports text_view_story_title.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.text_view_story_title;
      HtmlTextview textViewStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoryTitle == null) {
        break missingId;
      }

      return new ItemAuthorStoryOpinionBinding((ConstraintLayout) rootView, barrier1, divider,
          iconSpotlight, imageViewStoryImage, parentLayout, textViewStoryTitle);
    }
    final String idName = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resolved resource name of the failed ID.
    ErrorReporter3.report("Missing required view with ID: ".concat(idName));
    return null;
   }
}
