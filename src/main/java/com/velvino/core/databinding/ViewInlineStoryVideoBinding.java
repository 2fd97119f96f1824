/*
 * Inflates view_inline_story_video and binds its FrameLayout root to an ImageView thumbnail and a
 * media3 PlayerView. inflate builds the view tree and hands it to bind, which looks up both
 * children in order and constructs the binding, or reports the first missing ID through
 * ErrorReporter3 and returns null. The child fields are public and final, so callers read the
 * views directly once binding succeeds.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ViewInlineStoryVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemThumbnail;

  @NonNull
  public final PlayerView thumbVideoLayout;

  public ViewInlineStoryVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemThumbnail, @NonNull PlayerView thumbVideoLayout) {
    this.rootView = rootView;
    this.itemThumbnail = itemThumbnail;
    this.thumbVideoLayout = thumbVideoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInlineStoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInlineStoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; the addView below does it, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_inline_story_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInlineStoryVideoBinding bind(@NonNull View rootView) {
    // Returns the binding once every required child is found; otherwise reports the first missing ID.
    int id;
    // The thumbnail is looked up before the player view, so if both are absent only item_thumbnail
    // is reported, because the first break skips the remaining lookup.
    missingId: {
      id = R.id.item_thumbnail;
      ImageView itemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemThumbnail == null) {
        break missingId;
      }

      id = R.id.thumb_video_layout;
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewInlineStoryVideoBinding((FrameLayout) rootView, itemThumbnail,
          thumbVideoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
