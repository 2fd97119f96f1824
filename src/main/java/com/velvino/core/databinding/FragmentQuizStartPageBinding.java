/*
 * Binds the fragment_quiz_start_page layout into final fields: a FrameLayout root holding title
 * texts, start and close controls, a circular progress indicator and a media PlayerView. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up seven children by
 * ID in order and fills one more field from the root itself. If a lookup fails, bind reports the
 * view's resource name through ErrorReporter3 and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentQuizStartPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final FrameLayout startPage;

  @NonNull
  public final PlayerView thumbVideoLayout;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  public FragmentQuizStartPageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bgImage, @NonNull FrameLayout btnClose,
      @NonNull AppCompatButton btnStart, @NonNull CircularProgressIndicator progressBar,
      @NonNull FrameLayout startPage, @NonNull PlayerView thumbVideoLayout,
      @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.btnClose = btnClose;
    this.btnStart = btnStart;
    this.progressBar = progressBar;
    this.startPage = startPage;
    this.thumbVideoLayout = thumbVideoLayout;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params from it,
    // and the addView below does the attaching only when requested.
    View root = inflater.inflate(R.layout.fragment_quiz_start_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind return null, and that value passes through here as is.
    return bind(root);
  }

  @NonNull
  public static FragmentQuizStartPageBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it naming the first view in this order
    // that could not be found.
    missingId: {
      id = R.id.bgImage;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnStart;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself is the startPage view, so it needs no lookup and cannot trigger the
      // missing-view path; the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout startPage = (FrameLayout) rootView;

      id = R.id.thumb_video_layout;
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView goes in twice, as the root and as startPage, so getRoot() and startPage return
      // the same FrameLayout.
      return new FragmentQuizStartPageBinding((FrameLayout) rootView, bgImage, btnClose, btnStart,
          progressBar, startPage, thumbVideoLayout, txtSubTitle, txtTitle);
    }
    // getResourceName converts the ID into a package:type/entry name; for example, a missing
    // progress_bar gives a name ending in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Nothing is thrown after the report, so callers of bind and inflate receive null.
    return null;
  }
}
