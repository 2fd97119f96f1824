/*
 * Binds one prime_show_list_item row: a RelativeLayout root with a header text, an image and a
 * title text. inflate builds the row and calls bind, which resolves header_text, shows_image and
 * shows_title in that order and creates the binding only when all three exist. The first absent id
 * in that order is the one reported through ErrorReporter3.reportError, after which bind returns
 * null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class PrimeShowListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final ImageView showsImage;

  @NonNull
  public final AppCompatTextView showsTitle;

  public PrimeShowListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView headerText, @NonNull ImageView showsImage,
      @NonNull AppCompatTextView showsTitle) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.showsImage = showsImage;
    this.showsTitle = showsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeShowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimeShowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three-argument inflate with attachToRoot false returns the row's own RelativeLayout, and
    // a non-null parent lets the row's layout attributes become layout params.
    View root = inflater.inflate(R.layout.prime_show_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeShowListItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: if both shows_image and shows_title are missing, the break at shows_image fires
    // first, so only shows_image is named and shows_title is never looked up.
    missingId: {
      id = R.id.header_text;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.shows_image;
      ImageView showsImage = ViewBindings.findChildViewById(rootView, id);
      if (showsImage == null) {
        break missingId;
      }

      id = R.id.shows_title;
      AppCompatTextView showsTitle = ViewBindings.findChildViewById(rootView, id);
      if (showsTitle == null) {
        break missingId;
      }

      return new PrimeShowListItemBinding((RelativeLayout) rootView, headerText, showsImage,
          showsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
