/*
 * Wraps the fav_icon_layout view tree, whose root must be a RelativeLayout, and exposes its one
 * image view, img_fav_icon. Both inflate overloads end in bind, which looks up that child and
 * throws a NullPointerException naming it when it is absent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter;

public final class FavIconLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgFavIcon;

  public FavIconLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgFavIcon) {
    this.rootView = rootView;
    this.imgFavIcon = imgFavIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters.
    // Attaching is done separately below, and the returned view is the layout's own root, which
    // bind needs.
    View root = inflater.inflate(R.layout.fav_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavIconLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_fav_icon;
      AppCompatImageView imgFavIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFavIcon == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds. A root that is not a RelativeLayout fails
      // here with a ClassCastException.
      return new FavIconLayoutBinding((RelativeLayout) rootView, imgFavIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
	throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
