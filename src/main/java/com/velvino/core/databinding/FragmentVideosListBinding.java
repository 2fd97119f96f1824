/*
 * Connects the fragment_videos_list layout to typed fields. inflate builds the view tree from the
 * layout and hands its root to bind. bind finds each required child by id and passes them all to
 * the constructor. It checks the children in a fixed order and stops at the first one that is
 * absent, reporting that id's resource name and throwing NullPointerException. All fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentVideosListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar loadingIndicators;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * This is the same object as rootView: bind fills it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final FrameLayout videoListParent;

  public FragmentVideosListBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyView,
      @NonNull ProgressBar loadingIndicators, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull FrameLayout videoListParent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.loadingIndicators = loadingIndicators;
    this.mediaRouteButton = mediaRouteButton;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.videoListParent = videoListParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater would otherwise return the
    // parent instead of the layout's root; attaching is done by hand below. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_videos_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading_indicators;
      ProgressBar loadingIndicators = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicators == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException; since no lookup is
      // done, this view can never be the one reported missing.
      FrameLayout videoListParent = (FrameLayout) rootView;

      return new FragmentVideosListBinding((FrameLayout) rootView, emptyView, loadingIndicators,
          mediaRouteButton, recyclerView, swipeContainer, videoListParent);
    }
    // Example: if recycler_view is absent, id still holds R.id.recycler_view, so its full resource
    // name goes into both the report and the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
