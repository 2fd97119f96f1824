/*
 * Binds the search list item layout. Either inflate overload builds the tree from
 * R.layout.item_search_list and passes the root to bind. bind looks up twelve child views by id in
 * a fixed order and keeps them, with the root, as final fields. If any lookup fails, it reports
 * the missing id and throws, so a caller never receives a partly filled binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

/**
 * Holds direct references to the item's views, so callers reach them through fields instead of
 * repeated findViewById calls.
 */
public final class ItemSearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final CardView cardViewThumbnail;

  @NonNull
  public final ImageView iconSpotlight;

  @NonNull
  public final ConstraintLayout innerConstraintLayout;

  @NonNull
  public final ImageView itemThumbnail;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatImageView ivWebStories;

  @NonNull
  public final LinearLayout llHolder;

  @NonNull
  public final AppCompatTextView newsItemSubline;

  @NonNull
  public final LinearLayout opinionTextHolder;

  @NonNull
  public final AppCompatTextView opinionTitle;

  @NonNull
  public final View viewSeparator;

  public ItemSearchListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adTag,
      @NonNull CardView cardViewThumbnail, @NonNull ImageView iconSpotlight,
      @NonNull ConstraintLayout innerConstraintLayout, @NonNull ImageView itemThumbnail,
      @NonNull AppCompatTextView itemTitle, @NonNull AppCompatImageView ivWebStories,
      @NonNull LinearLayout llHolder, @NonNull AppCompatTextView newsItemSubline,
      @NonNull LinearLayout opinionTextHolder, @NonNull AppCompatTextView opinionTitle,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.adTag = adTag;
    this.cardViewThumbnail = cardViewThumbnail;
    this.iconSpotlight = iconSpotlight;
    this.innerConstraintLayout = innerConstraintLayout;
    this.itemThumbnail = itemThumbnail;
    this.itemTitle = itemTitle;
    this.ivWebStories = ivWebStories;
    this.llHolder = llHolder;
    this.newsItemSubline = newsItemSubline;
    this.opinionTextHolder = opinionTextHolder;
    this.opinionTitle = opinionTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchListBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the resource id of the first missing view.
    int id;
    // The twelve lookups run in field order and stop at the first failure, so when several views
    // are absent only the earliest one, for example R.id.ad_tag before R.id.view_separator, is
    // named in the message.
    missingId: {
      id = R.id.ad_tag;
      TextView adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.card_view_thumbnail;
      CardView cardViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewThumbnail == null) {
        break missingId;
      }

      id = R.id.icon_spotlight;
      ImageView iconSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (iconSpotlight == null) {
        break missingId;
      }

      id = R.id.innerConstraintLayout;
      // The inner layout is a child found by id, separate from the root ConstraintLayout passed to
      // the constructor.
      ConstraintLayout innerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.item_thumbnail;
      ImageView itemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemThumbnail == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_web_stories;
      AppCompatImageView ivWebStories = ViewBindings.findChildViewById(rootView, id);
      if (ivWebStories == null) {
        break missingId;
      }

      id = R.id.llHolder;
      LinearLayout llHolder = ViewBindings.findChildViewById(rootView, id);
      if (llHolder == null) {
        break missingId;
      }

      id = R.id.news_item_subline;
      AppCompatTextView newsItemSubline = ViewBindings.findChildViewById(rootView, id);
      if (newsItemSubline == null) {
        break missingId;
      }

      id = R.id.opinion_text_holder;
      LinearLayout opinionTextHolder = ViewBindings.findChildViewById(rootView, id);
      if (opinionTextHolder == null) {
        break missingId;
      }

      id = R.id.opinion_title;
      AppCompatTextView opinionTitle = ViewBindings.findChildViewById(rootView, id);
      if (opinionTitle == null) {
        break missingId;
      }

      id = R.id.view_separator;
      // Declared as a plain View, so a view of any type carrying R.id.view_separator satisfies
      // this lookup.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root has a different type throws
      // ClassCastException before any binding is built.
      return new ItemSearchListBinding((ConstraintLayout) rootView, adTag, cardViewThumbnail,
          iconSpotlight, innerConstraintLayout, itemThumbnail, itemTitle, ivWebStories, llHolder,
          newsItemSubline, opinionTextHolder, opinionTitle, viewSeparator);
    }
    // id still holds the value assigned just before the failed lookup, so the resource name
    // matches the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    // Here the failure is reported and then thrown as NullPointerException with the same message,
    // so inflate and bind either return a complete binding or raise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
