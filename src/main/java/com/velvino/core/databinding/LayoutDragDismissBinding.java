/*
 * Binds layout_drag_dismiss, whose root is an ElasticDragDismissFrameLayout, to typed fields.
 * inflate creates the tree and gives its root to bind. bind casts that root into the
 * flElasticDragDismiss slot and finds seven children by id. It stops with a report at the first
 * absent child, and otherwise passes everything to the constructor, so getRoot and
 * flElasticDragDismiss refer to the same view.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.ui.ElasticDragDismissFrameLayout;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import unnamed.ErrorReporter3;

public final class LayoutDragDismissBinding implements ViewBinding {
  @NonNull
  private final ElasticDragDismissFrameLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Set by bind to the root itself, not to a separate child.
   */
  @NonNull
  public final ElasticDragDismissFrameLayout flElasticDragDismiss;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlContainerMain;

  @NonNull
  public final RobotoBoldTextView tvHeadline;

  public LayoutDragDismissBinding(@NonNull ElasticDragDismissFrameLayout rootView,
      @NonNull View bottomLine,
      @NonNull ElasticDragDismissFrameLayout flElasticDragDismiss,
      @NonNull ImageView ivBackground, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlContainerMain, @NonNull RobotoBoldTextView tvHeadline) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.flElasticDragDismiss = flElasticDragDismiss;
    this.ivBackground = ivBackground;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.rlContainerMain = rlContainerMain;
    this.tvHeadline = tvHeadline;
  }

  @Override
  @NonNull
  public ElasticDragDismissFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDragDismissBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDragDismissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held false so inflate returns the new root instead of the parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_drag_dismiss, parent, false);
    // Attaching by hand needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDragDismissBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // bottom_line is checked first, so if it is missing the report names it even when other
      // children are missing too.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another class throws a
      // ClassCastException here instead of breaking out, so that case never reaches the missing-id
      // report.
      ElasticDragDismissFrameLayout flElasticDragDismiss = (ElasticDragDismissFrameLayout) rootView;

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_container_main;
      RelativeLayout rlContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerMain == null) {
        break missingId;
      }

      // A tv_headline view that is not a RobotoBoldTextView fails with a ClassCastException rather
      // than a missing-id report.
      id = R.id.tv_headline;
      RobotoBoldTextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new LayoutDragDismissBinding((ElasticDragDismissFrameLayout) rootView, bottomLine,
          flElasticDragDismiss, ivBackground, linearLayout, progressBar, rlContainer,
          rlContainerMain, tvHeadline);
    }
    // Converts the id left by the break into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // ErrorReporter3.fail receives the message; the null return runs only if that call returns.
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
