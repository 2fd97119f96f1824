/*
 * Wraps the splash_dialogue layout so callers reach its child views through typed fields instead
 * of repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind can
 * also be called directly on a view already inflated from this layout. It looks up each required
 * child by ID, casts the root to FrameLayout and builds the binding. If a required child is
 * absent, bind stops at the first missing ID, reports that ID's resource name and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class SplashDialogueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView splashAd;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * ID lookup, so the layout's root must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout splashMain;

  @NonNull
  public final AppCompatTextView textCopyRight;

  public SplashDialogueBinding(@NonNull FrameLayout rootView, @NonNull View bottomView,
      @NonNull ImageView ivAppLogo, @NonNull ProgressBar progressBar, @NonNull ImageView splashAd,
      @NonNull FrameLayout splashMain, @NonNull AppCompatTextView textCopyRight) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivAppLogo = ivAppLogo;
    this.progressBar = progressBar;
    this.splashAd = splashAd;
    this.splashMain = splashMain;
    this.textCopyRight = textCopyRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // while the attaching is left to the step below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.splash_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashDialogueBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break id holds the first missing child's
    // ID; with bottomView present but iv_app_logo absent, the report names iv_app_logo and no
    // later child is searched.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.splashAd;
      ImageView splashAd = ViewBindings.findChildViewById(rootView, id);
      if (splashAd == null) {
        break missingId;
      }

      FrameLayout splashMain = (FrameLayout) rootView;

      id = R.id.textCopyRight;
      AppCompatTextView textCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (textCopyRight == null) {
        break missingId;
      }

      return new SplashDialogueBinding((FrameLayout) rootView, bottomView, ivAppLogo, progressBar,
          splashAd, splashMain, textCopyRight);
    }
    // A required child view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name resolved just above, in package:id/entry form,
    // rather than the bare integer ID.
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
