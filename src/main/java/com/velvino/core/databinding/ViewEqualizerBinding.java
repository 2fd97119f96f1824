/*
 * Inflates the view_equalizer layout and holds typed references to its LinearLayout root and three
 * child views found by ID. Both inflate overloads end in bind, which looks up each child, builds
 * the binding through the constructor, or, when a child is absent, sends that child's resource
 * name to ErrorReporter3. The fields are final and set once, so a binding reflects the view tree
 * as it was at bind time.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ViewEqualizerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View nowPlayingBar1;

  @NonNull
  public final View nowPlayingBar2;

  @NonNull
  public final View nowPlayingBar3;

  public ViewEqualizerBinding(@NonNull LinearLayout rootView, @NonNull View nowPlayingBar1,
      @NonNull View nowPlayingBar2, @NonNull View nowPlayingBar3) {
    this.rootView = rootView;
    this.nowPlayingBar1 = nowPlayingBar1;
    this.nowPlayingBar2 = nowPlayingBar2;
    this.nowPlayingBar3 = nowPlayingBar3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is left
    // to the explicit addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_equalizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEqualizerBinding bind(@NonNull View rootView) {
    // Returns the binding once every required child is found; otherwise reports the first missing ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the view that was not
    // found; with bar1 and bar2 present but bar3 absent, the message names now_playing_bar3.
    missingId: {
      id = R.id.now_playing_bar1;
      View nowPlayingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingBar1 == null) {
        break missingId;
      }

      id = R.id.now_playing_bar2;
      View nowPlayingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingBar2 == null) {
        break missingId;
      }

      id = R.id.now_playing_bar3;
      View nowPlayingBar3 = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingBar3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewEqualizerBinding((LinearLayout) rootView, nowPlayingBar1, nowPlayingBar2,
          nowPlayingBar3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    // Callers receive null after the report, never a partial binding.
    return null;
  }
}
