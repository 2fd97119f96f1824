/*
 * Wraps the auto-play preview layout, whose root is a media3 PlayerView with no child views bound.
 * bind only checks the root for null and casts it, so the binding exposes nothing beyond getRoot.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ViewAutoPlayPreviewBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  public ViewAutoPlayPreviewBinding(@NonNull PlayerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutoPlayPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutoPlayPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only. The addView call below attaches the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_auto_play_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutoPlayPreviewBinding bind(@NonNull View rootView) {
    // A null root is reported under the label rootView. If the report call returns, null is
    // returned.
    if (rootView == null) {
      ErrorReporter3.report("rootView");
      return null;
    }
    // A root that is not a PlayerView throws ClassCastException on this cast.
    return new ViewAutoPlayPreviewBinding((PlayerView) rootView);
  }
}
