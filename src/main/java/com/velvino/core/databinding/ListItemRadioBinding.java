/*
 * Holds typed references to the views of the list_item_radio layout so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up six required child views by ID and builds the binding only when every one is found.
 * Otherwise it reports the resource name of the first missing ID and returns null. All fields are
 * final and set once, in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import unnamed.ErrorReporter3;

public final class ListItemRadioBinding implements ViewBinding {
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
  public final RelativeLayout listingLayout;

  @NonNull
  public final AppCompatTextView tvMoreLess;

  public ListItemRadioBinding(@NonNull RelativeLayout rootView, @NonNull TextView adTag,
      @NonNull AppCompatTextView duration, @NonNull ImageView itemThumbnail,
      @NonNull RobotoRegularTextView itemTitle, @NonNull RelativeLayout listingLayout,
      @NonNull AppCompatTextView tvMoreLess) {
    this.rootView = rootView;
    this.adTag = adTag;
    this.duration = duration;
    this.itemThumbnail = itemThumbnail;
    this.itemTitle = itemTitle;
    this.listingLayout = listingLayout;
    this.tvMoreLess = tvMoreLess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a parent only supplies layout parameters;
    // attaching happens through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRadioBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so after a break this still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.ad_tag;
      // findChildViewById searches the root's descendants and yields null when none carries the
      // ID, which sends control to the error path.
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
      RelativeLayout listingLayout = ViewBindings.findChildViewById(rootView, id);
      if (listingLayout == null) {
        break missingId;
      }

      id = R.id.tv_more_less;
      AppCompatTextView tvMoreLess = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLess == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast relies on the layout's root being a
      // RelativeLayout.
      return new ListItemRadioBinding((RelativeLayout) rootView, adTag, duration, itemThumbnail,
          itemTitle, listingLayout, tvMoreLess);
    }
    // getResourceName gives the full package:type/entry form, so a missing duration view produces
    // a message ending in id/duration.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
