/*
 * Binds the beeps_audio_list_item layout: a CardView root with a thumbnail ImageView, a
 * CircularProgressIndicator and two TextViews. The inflate overloads produce a root and pass it to
 * bind, which resolves the four children in field order. When all four are found, bind returns the
 * holder. Otherwise it reports the first missing child through ErrorReporter3 and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class BeepsAudioListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivQueueThumb;

  @NonNull
  public final CircularProgressIndicator pbQueueDuration;

  @NonNull
  public final TextView tvQueueDuration;

  @NonNull
  public final TextView tvQueueTitle;

  public BeepsAudioListItemBinding(@NonNull CardView rootView, @NonNull ImageView ivQueueThumb,
      @NonNull CircularProgressIndicator pbQueueDuration, @NonNull TextView tvQueueDuration,
      @NonNull TextView tvQueueTitle) {
    this.rootView = rootView;
    this.ivQueueThumb = ivQueueThumb;
    this.pbQueueDuration = pbQueueDuration;
    this.tvQueueDuration = tvQueueDuration;
    this.tvQueueTitle = tvQueueTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BeepsAudioListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeepsAudioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. A true attachToParent adds
    // the root afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.beeps_audio_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeepsAudioListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first gap. With pbQueueDuration absent, id ends
      // as R.id.pbQueueDuration and the two TextViews are never searched.
      id = R.id.ivQueueThumb;
      ImageView ivQueueThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivQueueThumb == null) {
        break missingId;
      }

      id = R.id.pbQueueDuration;
      CircularProgressIndicator pbQueueDuration = ViewBindings.findChildViewById(rootView, id);
      if (pbQueueDuration == null) {
        break missingId;
      }

      id = R.id.tvQueueDuration;
      TextView tvQueueDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueDuration == null) {
        break missingId;
      }

      id = R.id.tvQueueTitle;
      TextView tvQueueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new BeepsAudioListItemBinding((CardView) rootView, ivQueueThumb, pbQueueDuration,
          tvQueueDuration, tvQueueTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
