/*
 * Binds the item_radio_header layout, rooted at a LinearLayout, to typed fields for four child
 * views. inflate creates the tree and passes it to bind. bind searches for the four ids in a fixed
 * order and constructs the binding only when all are present. Otherwise it reports the resource
 * name of the first id not found and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import unnamed.ErrorReporter3;

public final class ItemRadioHeaderBinding implements ViewBinding {
  /**
   * The LinearLayout root is kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvNowPlaying;

  @NonNull
  public final AppCompatImageButton playPauseIv;

  @NonNull
  public final RobotoBoldTextView radioTitle;

  @NonNull
  public final ImageView showImage;

  public ItemRadioHeaderBinding(@NonNull LinearLayout rootView, @NonNull CardView cvNowPlaying,
      @NonNull AppCompatImageButton playPauseIv, @NonNull RobotoBoldTextView radioTitle,
      @NonNull ImageView showImage) {
    this.rootView = rootView;
    this.cvNowPlaying = cvNowPlaying;
    this.playPauseIv = playPauseIv;
    this.radioTitle = radioTitle;
    this.showImage = showImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so that inflate returns the new root view; the optional attach is performed
    // separately so bind is always handed that root.
    View root = inflater.inflate(R.layout.item_radio_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null from any lookup breaks out here, skipping construction. For example, if radio_title
    // is missing, id holds R.id.radio_title at the break, and show_image is never looked up.
    missingId: {
      id = R.id.cv_now_playing;
      CardView cvNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (cvNowPlaying == null) {
        break missingId;
      }

      id = R.id.play_pause_iv;
      AppCompatImageButton playPauseIv = ViewBindings.findChildViewById(rootView, id);
      if (playPauseIv == null) {
        break missingId;
      }

      id = R.id.radio_title;
      RobotoBoldTextView radioTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioTitle == null) {
        break missingId;
      }

      id = R.id.show_image;
      ImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ItemRadioHeaderBinding((LinearLayout) rootView, cvNowPlaying, playPauseIv,
          radioTitle, showImage);
    }
    // Converts the id that failed into its full resource name for the report message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // After the report, the caller receives null rather than a binding.
    return null;
  }
}
