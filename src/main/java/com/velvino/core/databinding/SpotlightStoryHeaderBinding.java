/*
 * Wraps the spotlight_story_header layout, a ConstraintLayout root that contains five HtmlTextview
 * text fields, two AppCompatImageView fields, a divider and a FrameLayout image container. bind
 * checks the nine required children in a fixed order, each by ID, and reuses the root as
 * clRelatedItemMain. The inflate overloads inflate the layout, optionally add it to a parent and
 * delegate to bind. A missing child ends the search at once, and its resource name is reported
 * before null is returned.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;

import unnamed.ErrorReporter3;

public final class SpotlightStoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same view as rootView, because bind assigns it from the root cast and not from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clRelatedItemMain;

  @NonNull
  public final AppCompatImageView imageviewAuthoredByPromo;

  /**
   * Typed as a plain View, so any view class the layout uses for this ID passes the lookup without
   * a narrower cast.
   */
  @NonNull
  public final View spotlightDivider;

  @NonNull
  public final FrameLayout spotlightStoryImageContainer;

  @NonNull
  public final AppCompatImageView storyDatafyLogoSpotlight;

  @NonNull
  public final HtmlTextview textviewCredits;

  @NonNull
  public final HtmlTextview textviewDescription;

  @NonNull
  public final HtmlTextview textviewHeadline;

  @NonNull
  public final HtmlTextview textviewImageDescription;

  @NonNull
  public final HtmlTextview textviewStoryTime;

  public SpotlightStoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRelatedItemMain,
      @NonNull AppCompatImageView imageviewAuthoredByPromo, @NonNull View spotlightDivider,
      @NonNull FrameLayout spotlightStoryImageContainer,
      @NonNull AppCompatImageView storyDatafyLogoSpotlight, @NonNull HtmlTextview textviewCredits,
      @NonNull HtmlTextview textviewDescription, @NonNull HtmlTextview textviewHeadline,
      @NonNull HtmlTextview textviewImageDescription, @NonNull HtmlTextview textviewStoryTime) {
    this.rootView = rootView;
    this.clRelatedItemMain = clRelatedItemMain;
    this.imageviewAuthoredByPromo = imageviewAuthoredByPromo;
    this.spotlightDivider = spotlightDivider;
    this.spotlightStoryImageContainer = spotlightStoryImageContainer;
    this.storyDatafyLogoSpotlight = storyDatafyLogoSpotlight;
    this.textviewCredits = textviewCredits;
    this.textviewDescription = textviewDescription;
    this.textviewHeadline = textviewHeadline;
    this.textviewImageDescription = textviewImageDescription;
    this.textviewStoryTime = textviewStoryTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotlightStoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotlightStoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null, as from the one-argument inflate, the inflated root gets no layout params
    // generated from a parent.
    View root = inflater.inflate(R.layout.spotlight_story_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotlightStoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any lookup; the first lookup sets id before it can break, so id
      // is always assigned whenever the reporting code below runs.
      ConstraintLayout clRelatedItemMain = (ConstraintLayout) rootView;

      // Lookups run in the order of the field declarations, and the first that returns null
      // decides the reported ID; with the divider and the image container both absent, only
      // spotlight_divider is reported.
      id = R.id.imageview_authored_by_promo;
      AppCompatImageView imageviewAuthoredByPromo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAuthoredByPromo == null) {
        break missingId;
      }

      id = R.id.spotlight_divider;
      View spotlightDivider = ViewBindings.findChildViewById(rootView, id);
      if (spotlightDivider == null) {
        break missingId;
      }

      id = R.id.spotlight_story_image_container;
      FrameLayout spotlightStoryImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (spotlightStoryImageContainer == null) {
        break missingId;
      }

      // This ID keeps its camel-case resource name, unlike the underscore-style IDs around it, so
      // it must be matched exactly as written in the layout.
      id = R.id.storyDatafyLogoSpotlight;
      AppCompatImageView storyDatafyLogoSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (storyDatafyLogoSpotlight == null) {
        break missingId;
      }

      id = R.id.textview_credits;
      HtmlTextview textviewCredits = ViewBindings.findChildViewById(rootView, id);
      if (textviewCredits == null) {
        break missingId;
      }

      id = R.id.textview_description;
      HtmlTextview textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_headline;
      HtmlTextview textviewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeadline == null) {
        break missingId;
      }

      id = R.id.textview_image_description;
      HtmlTextview textviewImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewImageDescription == null) {
        break missingId;
      }

      id = R.id.textview_story_time;
      HtmlTextview textviewStoryTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewStoryTime == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts yield the same object, so getRoot()
      // and clRelatedItemMain refer to one view.
      return new SpotlightStoryHeaderBinding((ConstraintLayout) rootView, clRelatedItemMain,
          imageviewAuthoredByPromo, spotlightDivider, spotlightStoryImageContainer,
          storyDatafyLogoSpotlight, textviewCredits, textviewDescription, textviewHeadline,
          textviewImageDescription, textviewStoryTime);
    }
    // A required child view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
