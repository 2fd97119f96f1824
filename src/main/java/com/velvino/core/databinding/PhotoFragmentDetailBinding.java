/*
 * Binds the photo_fragment_detail layout, a RelativeLayout root with one required ViewPager.
 * inflate creates the layout detached, attaches it only on request, and passes the root to bind.
 * bind finds the pager by id; if the pager is absent, bind reports its resource name to
 * ErrorReporter3 and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class PhotoFragmentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager photoGalleryPager;

  public PhotoFragmentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager photoGalleryPager) {
    this.rootView = rootView;
    this.photoGalleryPager = photoGalleryPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns this layout's root, and parent only
    // supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.photo_fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoFragmentDetailBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; break out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.photo_gallery_pager;
      // The search covers the root's descendants but not the root itself, so a pager used as the
      // root would be reported as missing.
      ViewPager photoGalleryPager = ViewBindings.findChildViewById(rootView, id);
      if (photoGalleryPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new PhotoFragmentDetailBinding((RelativeLayout) rootView, photoGalleryPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
