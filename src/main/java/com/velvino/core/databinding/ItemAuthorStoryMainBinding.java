/*
 * Binds item_author_story_main: a constraint layout root with a story image card, divider, image,
 * two HtmlTextview fields for excerpt and title, and a publish date text. inflate builds the tree
 * from the layout resource and delegates to bind, which checks the five ID-based children in field
 * order and stops at the first absent one. The root itself doubles as parentLayout, so no lookup
 * is made for it. On a missing child, the resource name of that ID is reported through
 * ErrorReporter3 and null is returned in place of a binding.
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
import com.velvino.core.views.HtmlTextview;

import unnamed.ErrorReporter3;

public final class ItemAuthorStoryMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewStoryImage;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageViewStoryImage;

  /**
   * The views behind news_excerpt and news_title must be HtmlTextview or a subclass; otherwise the
   * implicit cast on assigning the generic lookup result throws ClassCastException.
   */
  @NonNull
  public final HtmlTextview newsExcerpt;

  @NonNull
  public final HtmlTextview newsTitle;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView publishDate;

  public ItemAuthorStoryMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewStoryImage, @NonNull View divider,
      @NonNull AppCompatImageView imageViewStoryImage, @NonNull HtmlTextview newsExcerpt,
      @NonNull HtmlTextview newsTitle, @NonNull ConstraintLayout parentLayout,
      @NonNull AppCompatTextView publishDate) {
    this.rootView = rootView;
    this.cardViewStoryImage = cardViewStoryImage;
    this.divider = divider;
    this.imageViewStoryImage = imageViewStoryImage;
    this.newsExcerpt = newsExcerpt;
    this.newsTitle = newsTitle;
    this.parentLayout = parentLayout;
    this.publishDate = publishDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorStoryMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorStoryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached and added with addView only when attachToParent is true; it
    // is bound in either case.
    View root = inflater.inflate(R.layout.item_author_story_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorStoryMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both news_excerpt and news_title are missing, only
    // news_excerpt is reported, because the block exits at the first null.
    missingId: {
      id = R.id.card_view_story_image;
      CardView cardViewStoryImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStoryImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_view_story_image;
      AppCompatImageView imageViewStoryImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStoryImage == null) {
        break missingId;
      }

      id = R.id.news_excerpt;
      HtmlTextview newsExcerpt = ViewBindings.findChildViewById(rootView, id);
      if (newsExcerpt == null) {
        break missingId;
      }

      id = R.id.news_title;
      HtmlTextview newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // parentLayout needs no lookup, since it is the root cast to ConstraintLayout. It sits
      // between lookups without touching id, so a publish_date failure still reports publish_date.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.publish_date;
      AppCompatTextView publishDate = ViewBindings.findChildViewById(rootView, id);
      if (publishDate == null) {
        break missingId;
      }

      return new ItemAuthorStoryMainBinding((ConstraintLayout) rootView, cardViewStoryImage, divider,
          imageViewStoryImage, newsExcerpt, newsTitle, parentLayout, publishDate);
    }
    // getResourceName maps the failed numeric ID back to its resource name so the report names the
    // missing view rather than a number.
    final String idName = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(idName));
    return null;
   }
}
