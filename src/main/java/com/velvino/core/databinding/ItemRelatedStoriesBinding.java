/*
 * Binds the item_related_stories layout, a ConstraintLayout root, to typed fields for six child
 * views plus the root. inflate creates the tree and passes it to bind. bind looks up each child id
 * in order and constructs the binding only when all are found. Otherwise it reports the first
 * missing id's resource name and returns null. clRelatedSpotlight is taken from the root by a
 * cast, so it and getRoot return the same view.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;

import unnamed.ErrorReporter3;

public final class ItemRelatedStoriesBinding implements ViewBinding {
  /**
   * The same object as clRelatedSpotlight; it is reached only via getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonWatch;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout clRelatedSpotlight;

  @NonNull
  public final ImageView iconSpotlight;

  @NonNull
  public final AppCompatImageView imageviewStory;

  @NonNull
  public final HtmlTextview textviewDescription;

  @NonNull
  public final AppCompatTextView textviewHeadline;

  @NonNull
  public final HtmlTextview textviewStoryTime;

  public ItemRelatedStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonWatch, @NonNull ConstraintLayout clRelatedSpotlight,
      @NonNull ImageView iconSpotlight, @NonNull AppCompatImageView imageviewStory,
      @NonNull HtmlTextview textviewDescription, @NonNull AppCompatTextView textviewHeadline,
      @NonNull HtmlTextview textviewStoryTime) {
    this.rootView = rootView;
    this.buttonWatch = buttonWatch;
    this.clRelatedSpotlight = clRelatedSpotlight;
    this.iconSpotlight = iconSpotlight;
    this.imageviewStory = imageviewStory;
    this.textviewDescription = textviewDescription;
    this.textviewHeadline = textviewHeadline;
    this.textviewStoryTime = textviewStoryTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false guarantees the returned view is the inflated root, which bind needs; attaching
    // is handled explicitly afterwards.
    View root = inflater.inflate(R.layout.item_related_stories, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedStoriesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id holding that view's id. For example, if
    // imageview_story is absent, the three text views after it are never looked up.
    missingId: {
      id = R.id.buttonWatch;
      AppCompatButton buttonWatch = ViewBindings.findChildViewById(rootView, id);
      if (buttonWatch == null) {
        break missingId;
      }

      // Cast between lookups: a root that is not a ConstraintLayout throws ClassCastException
      // here, but only if buttonWatch was found first.
      ConstraintLayout clRelatedSpotlight = (ConstraintLayout) rootView;

      id = R.id.icon_spotlight;
      ImageView iconSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (iconSpotlight == null) {
        break missingId;
      }

      id = R.id.imageview_story;
      AppCompatImageView imageviewStory = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStory == null) {
        break missingId;
      }

      id = R.id.textview_description;
      HtmlTextview textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_headline;
      AppCompatTextView textviewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeadline == null) {
        break missingId;
      }

      id = R.id.textview_story_time;
      HtmlTextview textviewStoryTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewStoryTime == null) {
        break missingId;
      }

      // rootView and clRelatedSpotlight receive the same root instance.
      return new ItemRelatedStoriesBinding((ConstraintLayout) rootView, buttonWatch,
          clRelatedSpotlight, iconSpotlight, imageviewStory, textviewDescription, textviewHeadline,
          textviewStoryTime);
    }
    // Turns the failing id into its full resource name so the report identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Returns null after the report instead of a binding.
    return null;
  }
}
