/*
 * Binds the parallax_activity layout, a ConstraintLayout root, to typed fields, three of which are
 * bindings of included layouts rather than views. Both inflate methods end in bind, which looks up
 * six children in order. For each included layout it finds the child by id, hands that view to the
 * matching binding class's bind and keeps the result. The full image container, toolbar and
 * up-next layout are kept as plain views.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ParallaxActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fullimageFragment;

  /**
   * These three fields hold nested bindings, so their inner views are reached through them, for
   * example through infiniteInlineUp and then a field of InfiniteUpNextVideoBinding.
   */
  @NonNull
  public final InfiniteUpNextVideoBinding infiniteInlineUp;

  @NonNull
  public final InfiniteUpNextVideoVerticalBinding infiniteInlineUpVertical;

  @NonNull
  public final InfiniteNoMoreVideosBinding noMoreVideos;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout upNextLayout;

  /**
   * Only stores what bind has already found and wrapped; no lookups happen here.
   */
  public ParallaxActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fullimageFragment, @NonNull InfiniteUpNextVideoBinding infiniteInlineUp,
      @NonNull InfiniteUpNextVideoVerticalBinding infiniteInlineUpVertical,
      @NonNull InfiniteNoMoreVideosBinding noMoreVideos, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout upNextLayout) {
    this.rootView = rootView;
    this.fullimageFragment = fullimageFragment;
    this.infiniteInlineUp = infiniteInlineUp;
    this.infiniteInlineUpVertical = infiniteInlineUpVertical;
    this.noMoreVideos = noMoreVideos;
    this.toolbar = toolbar;
    this.upNextLayout = upNextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParallaxActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParallaxActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses the parent only for layout params and returns the layout root,
    // which is what bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.parallax_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParallaxActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the step in progress, so a break reports exactly the child that
    // was absent; if the toolbar is missing, the three included layouts have already been bound
    // and the report names R.id.toolbar.
    missingId: {
      id = R.id.fullimage_fragment;
      FrameLayout fullimageFragment = ViewBindings.findChildViewById(rootView, id);
      if (fullimageFragment == null) {
        break missingId;
      }

      id = R.id.infinite_inline_up;
      View infiniteInlineUp = ViewBindings.findChildViewById(rootView, id);
      if (infiniteInlineUp == null) {
        break missingId;
      }
      // The nested bind runs only after the included root is found, so an absent include is
      // reported by this class under its own id.
      InfiniteUpNextVideoBinding binding_infiniteInlineUp = InfiniteUpNextVideoBinding.bind(infiniteInlineUp);

      id = R.id.infinite_inline_up_vertical;
      View infiniteInlineUpVertical = ViewBindings.findChildViewById(rootView, id);
      if (infiniteInlineUpVertical == null) {
        break missingId;
      }
      InfiniteUpNextVideoVerticalBinding binding_infiniteInlineUpVertical = InfiniteUpNextVideoVerticalBinding.bind(infiniteInlineUpVertical);

      id = R.id.no_more_videos;
      View noMoreVideos = ViewBindings.findChildViewById(rootView, id);
      if (noMoreVideos == null) {
        break missingId;
      }
      InfiniteNoMoreVideosBinding binding_noMoreVideos = InfiniteNoMoreVideosBinding.bind(noMoreVideos);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upNextLayout;
      ConstraintLayout upNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (upNextLayout == null) {
        break missingId;
      }

      return new ParallaxActivityBinding((ConstraintLayout) rootView, fullimageFragment,
          binding_infiniteInlineUp, binding_infiniteInlineUpVertical, binding_noMoreVideos, toolbar,
          upNextLayout);
    }
    // Reached only through a break; the id is resolved to its resource name and reported, and null
    // is returned.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
