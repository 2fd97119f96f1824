/*
 * Wraps the list_item_section layout in a binding object whose public fields point at its child
 * views. The inflate overloads create the layout and pass its root to bind, which resolves each
 * required view by ID in a fixed order. The first failed lookup stops the search, and its ID is
 * turned into a resource name for an error report before null is returned. Unlike the radio item
 * binding, listingLayout here is a CardView and the sixth view is photoCount.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import unnamed.ErrorReporter3;

public final class ListItemSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adTag;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final ImageView itemThumbnail;

  @NonNull
  public final RobotoRegularTextView itemTitle;

  @NonNull
  public final CardView listingLayout;

  @NonNull
  public final AppCompatTextView photoCount;

  public ListItemSectionBinding(@NonNull RelativeLayout rootView, @NonNull TextView adTag,
      @NonNull AppCompatTextView duration, @NonNull ImageView itemThumbnail,
      @NonNull RobotoRegularTextView itemTitle, @NonNull CardView listingLayout,
      @NonNull AppCompatTextView photoCount) {
    this.rootView = rootView;
    this.adTag = adTag;
    this.duration = duration;
    this.itemThumbnail = itemThumbnail;
    this.itemTitle = itemTitle;
    this.listingLayout = listingLayout;
    this.photoCount = photoCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; only an explicit addView below attaches
    // it, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved so that the labelled block can break out and still
    // know which view was absent.
    int id;
    missingId: {
      id = R.id.ad_tag;
      TextView adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.item_thumbnail;
      ImageView itemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemThumbnail == null) {
        break missingId;
      }

      id = R.id.item_title;
      RobotoRegularTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.listing_layout;
      // The listing_layout ID must resolve to a CardView in this layout, matching the declared
      // field type.
      CardView listingLayout = ViewBindings.findChildViewById(rootView, id);
      if (listingLayout == null) {
        break missingId;
      }

      id = R.id.photoCount;
      AppCompatTextView photoCount = ViewBindings.findChildViewById(rootView, id);
      if (photoCount == null) {
        break missingId;
      }

      // Only reached after every lookup found its view; rootView itself is cast, so the layout's
      // root must be a RelativeLayout.
      return new ListItemSectionBinding((RelativeLayout) rootView, adTag, duration, itemThumbnail,
          itemTitle, listingLayout, photoCount);
    }
    // Converts the numeric ID of the first missing view into its readable resource name for the
    // report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
