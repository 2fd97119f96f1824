/*
 * Wraps item_videos_list, a LinearLayout row with a thumbnail, a second image, a duration label
 * and a title. inflate builds the tree and passes it to bind. bind looks up reverseImageView,
 * video_duration, video_thumb and video_title in that order, takes the root itself as videoRow,
 * and builds the binding only when all four lookups succeed. On the first failure it reports that
 * view's resource name.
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

public final class ItemVideosListBinding implements ViewBinding {
  /**
   * Same object as videoRow, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView reverseImageView;

  @NonNull
  public final AppCompatTextView videoDuration;

  @NonNull
  public final LinearLayout videoRow;

  @NonNull
  public final ImageView videoThumb;

  @NonNull
  public final AppCompatTextView videoTitle;

  public ItemVideosListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView reverseImageView, @NonNull AppCompatTextView videoDuration,
      @NonNull LinearLayout videoRow, @NonNull ImageView videoThumb,
      @NonNull AppCompatTextView videoTitle) {
    this.rootView = rootView;
    this.reverseImageView = reverseImageView;
    this.videoDuration = videoDuration;
    this.videoRow = videoRow;
    this.videoThumb = videoThumb;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideosListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and bind receives the row
    // root; a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_videos_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideosListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // id is updated before each lookup, so a break reports the first absent view; e.g. if
    // reverseImageView and video_duration are found but video_thumb is not, video_thumb is named
    // and video_title is never searched.
    missingId: {
      id = R.id.reverseImageView;
      ImageView reverseImageView = ViewBindings.findChildViewById(rootView, id);
      if (reverseImageView == null) {
        break missingId;
      }

      id = R.id.video_duration;
      AppCompatTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // videoRow is the root, obtained by cast between lookups; id is not changed here, so this
      // step never becomes the reported ID.
      LinearLayout videoRow = (LinearLayout) rootView;

      id = R.id.video_thumb;
      ImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb == null) {
        break missingId;
      }

      id = R.id.video_title;
      AppCompatTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as videoRow, and the order must match the
      // constructor's parameters.
      return new ItemVideosListBinding((LinearLayout) rootView, reverseImageView, videoDuration,
          videoRow, videoThumb, videoTitle);
    }
    // Converts id into its package:type/entry resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportNull("Missing required view with ID: ".concat(missingId));
    // Reached only when ErrorReporter3.reportNull returns.
    return null;
  }
}
