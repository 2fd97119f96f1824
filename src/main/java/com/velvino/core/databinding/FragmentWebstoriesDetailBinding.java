/*
 * Connects the fragment_webstories_detail layout, whose root is a RelativeLayout, to one typed
 * field for its NdtvViewPager child. inflate builds the tree and passes its root to bind. bind
 * looks the pager up by id and returns a binding, or, when the pager is absent, reports the id's
 * resource name and throws NullPointerException.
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

import com.velvino.core.R;
import com.velvino.core.views.NdtvViewPager;

import unnamed.ErrorReporter3;

public final class FragmentWebstoriesDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NdtvViewPager detailViewpager;

  public FragmentWebstoriesDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull NdtvViewPager detailViewpager) {
    this.rootView = rootView;
    this.detailViewpager = detailViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebstoriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebstoriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's root is returned rather than the parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_webstories_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebstoriesDetailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.detail_viewpager;
      NdtvViewPager detailViewpager = ViewBindings.findChildViewById(rootView, id);
      if (detailViewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentWebstoriesDetailBinding((RelativeLayout) rootView, detailViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
