/*
 * Binds a video controller layout whose ConstraintLayout root holds duration and position text
 * views, a DefaultTimeBar and a LinearLayout. inflate creates the tree and calls bind, which
 * checks four children in order and uses the root itself as rl_parent. A missing child ends the
 * search: its resource name is reported via ErrorReporter and a NullPointerException is thrown, so
 * no partially filled binding is returned.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter;

/**
 * A view binding representing the exo_card_video_controller.xml layout file.
 *
 * <p>Views are looked up once, when the binding is created in {@link #bind(View)}.
 */
public final class ExoCardVideoControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final LinearLayout exoTime;

  /**
   * Refers to the same object as rootView, so getRoot() and this field return one view.
   */
  @NonNull
  public final ConstraintLayout rlParent;

  public ExoCardVideoControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exoDuration, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull LinearLayout exoTime,
      @NonNull ConstraintLayout rlParent) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoTime = exoTime;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoCardVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoCardVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is done separately below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.exo_card_video_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoCardVideoControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The assignment casts the found view to DefaultTimeBar, so an exo_progress view of another
      // class throws ClassCastException instead of being reported as missing.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_time;
      LinearLayout exoTime = ViewBindings.findChildViewById(rootView, id);
      if (exoTime == null) {
        break missingId;
      }

      // The root layout itself is the rl_parent view.
      ConstraintLayout rlParent = (ConstraintLayout) rootView;

      // findChildViewById searches only the root's descendants and skips the root itself, so
      // rl_parent could not be found that way. rootView is therefore passed twice, once as the
      // root and once as rlParent.
      return new ExoCardVideoControllerBinding((ConstraintLayout) rootView, exoDuration,
          exoPosition, exoProgress, exoTime, rlParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
