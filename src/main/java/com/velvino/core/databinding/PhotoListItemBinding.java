/*
 * Binds the photo_list_item layout: a LinearLayout root holding a thumbnail, a title, a
 * photo-count text and a second image view. inflate builds the layout detached, optionally adds it
 * to the parent, and passes the root to bind. bind resolves the four children by id in order and
 * returns null after reporting to ErrorReporter3 when any of them is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class PhotoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemThumbnail;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatTextView noOfPhotosTv;

  @NonNull
  public final ImageView reverseImageView;

  public PhotoListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemThumbnail,
      @NonNull AppCompatTextView itemTitle, @NonNull AppCompatTextView noOfPhotosTv,
      @NonNull ImageView reverseImageView) {
    this.rootView = rootView;
    this.itemThumbnail = itemThumbnail;
    this.itemTitle = itemTitle;
    this.noOfPhotosTv = noOfPhotosTv;
    this.reverseImageView = reverseImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root stays detached and parent only supplies layout params.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.photo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoListItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; break out with the id of the first one missing.
    int id;
    // id is updated before each of the four lookups, so on a break it holds the first id not
    // found. Views after that one are not checked.
    missingId: {
      id = R.id.item_thumbnail;
      ImageView itemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemThumbnail == null) {
        break missingId;
      }

      id = R.id.item_title;
      // findChildViewById casts to the declared type without checking it. If the view with this id
      // is not an AppCompatTextView, this assignment throws ClassCastException.
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.no_of_photos_tv;
      AppCompatTextView noOfPhotosTv = ViewBindings.findChildViewById(rootView, id);
      if (noOfPhotosTv == null) {
        break missingId;
      }

      id = R.id.reverseImageView;
      ImageView reverseImageView = ViewBindings.findChildViewById(rootView, id);
      if (reverseImageView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top view must be a LinearLayout.
      return new PhotoListItemBinding((LinearLayout) rootView, itemThumbnail, itemTitle, noOfPhotosTv,
          reverseImageView);
    }
    // For example, a layout without no_of_photos_tv produces "Missing required view with ID:
    // com.velvino.core:id/no_of_photos_tv".
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
