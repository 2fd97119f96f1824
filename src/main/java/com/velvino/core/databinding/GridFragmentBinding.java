/*
 * Binds the grid fragment layout. inflate builds the view tree and passes its root to bind. bind
 * casts the root to FrameLayout, exposed as browseDummy, then finds a nested FrameLayout dock and
 * a BrowseFrameLayout. The two lookups run in order. The first missing one breaks out of the
 * labeled block, and the shared throw names its ID.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class GridFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout browseDummy;

  @NonNull
  public final FrameLayout browseGridDock;

  @NonNull
  public final BrowseFrameLayout gridFrame;

  private GridFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout browseDummy,
      @NonNull FrameLayout browseGridDock, @NonNull BrowseFrameLayout gridFrame) {
    this.rootView = rootView;
    this.browseDummy = browseDummy;
    this.browseGridDock = browseGridDock;
    this.gridFrame = gridFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The add below runs only when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.grid_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridFragmentBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another type throws ClassCastException before any lookup.
    // browseDummy and getRoot are the same view.
    FrameLayout browseDummy = (FrameLayout) rootView;

    // A failed lookup records its ID and breaks out to the shared error below.
    int id;
    missingId: {
      FrameLayout browseGridDock = ViewBindings.findChildViewById(rootView, R.id.browse_grid_dock);
      if (browseGridDock == null) {
        id = R.id.browse_grid_dock;
        break missingId;
      }

      // This lookup runs only if the dock was found, so when both are missing only
      // browse_grid_dock is reported.
      BrowseFrameLayout gridFrame = ViewBindings.findChildViewById(rootView, R.id.grid_frame);
      if (gridFrame == null) {
        id = R.id.grid_frame;
        break missingId;
      }

      return new GridFragmentBinding((FrameLayout) rootView, browseDummy, browseGridDock, gridFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
