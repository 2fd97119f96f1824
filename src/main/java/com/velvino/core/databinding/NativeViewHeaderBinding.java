/*
 * Binds a header layout whose RelativeLayout root is also exposed as nativeStoryHeader, plus one
 * required child, topAdsLayout. Both inflate overloads build the tree from
 * R.layout.native_view_header and end in bind, which resolves the child and constructs the
 * binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class NativeViewHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout nativeStoryHeader;

  @NonNull
  public final LinearLayout topAdsLayout;

  public NativeViewHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout nativeStoryHeader, @NonNull LinearLayout topAdsLayout) {
    this.rootView = rootView;
    this.nativeStoryHeader = nativeStoryHeader;
    this.topAdsLayout = topAdsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeViewHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root serves as the header field through a cast, so top_ads_layout is the only lookup
      // that can fail.
      RelativeLayout nativeStoryHeader = (RelativeLayout) rootView;

      // MultiTabDetailFragmentBinding looks up the same ID, but each binding searches only inside
      // its own root, so the two lookups do not collide.
      id = R.id.top_ads_layout;
      LinearLayout topAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAdsLayout == null) {
        break missingId;
      }

      return new NativeViewHeaderBinding((RelativeLayout) rootView, nativeStoryHeader,
          topAdsLayout);
    }
    // Reached only through the break above, so id is always R.id.top_ads_layout here.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
