/*
 * Wraps the live_radio tree. Its NestedScrollView root is also stored in the nestedScrollView
 * field, so getRoot and that field reach the same object. inflate builds the tree and passes it to
 * bind, which looks up seven required children in a fixed order. bind stops at the first one
 * missing and reports its resource name through ErrorReporter3. The constructor only stores the
 * references bind found.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.EqualizerView;

import unnamed.ErrorReporter3;

public final class LiveRadioBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cvShowImage;

  @NonNull
  public final EqualizerView equalizerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView nowPlayingText;

  @NonNull
  public final AppCompatImageButton playPauseIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView showImage;

  public LiveRadioBinding(@NonNull NestedScrollView rootView, @NonNull CardView cvShowImage,
      @NonNull EqualizerView equalizerView, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatTextView nowPlayingText, @NonNull AppCompatImageButton playPauseIv,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ImageView showImage) {
    this.rootView = rootView;
    this.cvShowImage = cvShowImage;
    this.equalizerView = equalizerView;
    this.nestedScrollView = nestedScrollView;
    this.nowPlayingText = nowPlayingText;
    this.playPauseIv = playPauseIv;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.showImage = showImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that parent can supply layout params, then added by hand
    // when asked. With attachToParent true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.live_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRadioBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the report code below, with id still
    // naming that lookup. For example, if cv_show_image is found but equalizer_view is not, the
    // message names equalizer_view and no later ID is tried.
    missingId: {
      id = R.id.cv_show_image;
      CardView cvShowImage = ViewBindings.findChildViewById(rootView, id);
      if (cvShowImage == null) {
        break missingId;
      }

      id = R.id.equalizer_view;
      EqualizerView equalizerView = ViewBindings.findChildViewById(rootView, id);
      if (equalizerView == null) {
        break missingId;
      }

      // The root itself serves as nestedScrollView, so there is no lookup or null check for it.
      // The cast throws ClassCastException unless the root is a NestedScrollView.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.now_playing_text;
      AppCompatTextView nowPlayingText = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingText == null) {
        break missingId;
      }

      id = R.id.play_pause_iv;
      AppCompatImageButton playPauseIv = ViewBindings.findChildViewById(rootView, id);
      if (playPauseIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.show_image;
      ImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      // The root is cast again here and passed as rootView, next to the same object already passed
      // as nestedScrollView.
      return new LiveRadioBinding((NestedScrollView) rootView, cvShowImage, equalizerView,
          nestedScrollView, nowPlayingText, playPauseIv, progressBar, recyclerView, showImage);
    }
    // getResourceName gives the package:type/entry form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
