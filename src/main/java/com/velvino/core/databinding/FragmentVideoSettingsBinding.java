/*
 * Binds the fragment_video_settings layout, giving typed access to its header text, audio and pip
 * layouts, their images and labels, and an upgrade label. Either inflate overload inflates the
 * layout and passes the root to bind. bind checks the eight children in order and builds the
 * binding only when all are found. On the first missing child, it reports the resource name via
 * ErrorReporter3 and throws NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import unnamed.ErrorReporter3;

public final class FragmentVideoSettingsBinding implements ViewBinding {
  /**
   * This is the root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout audioLayout;

  @NonNull
  public final RobotoRegularTextView headerText;

  @NonNull
  public final ImageView imageAudio;

  @NonNull
  public final ImageView imagePip;

  @NonNull
  public final ConstraintLayout pipLayout;

  @NonNull
  public final RobotoRegularTextView txtAudio;

  @NonNull
  public final RobotoRegularTextView txtPip;

  @NonNull
  public final RobotoRegularTextView txtUpgrade;

  public FragmentVideoSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioLayout, @NonNull RobotoRegularTextView headerText,
      @NonNull ImageView imageAudio, @NonNull ImageView imagePip,
      @NonNull ConstraintLayout pipLayout, @NonNull RobotoRegularTextView txtAudio,
      @NonNull RobotoRegularTextView txtPip, @NonNull RobotoRegularTextView txtUpgrade) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.headerText = headerText;
    this.imageAudio = imageAudio;
    this.imagePip = imagePip;
    this.pipLayout = pipLayout;
    this.txtAudio = txtAudio;
    this.txtPip = txtPip;
    this.txtUpgrade = txtUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind expects. parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_video_settings, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each id is set before its lookup, so after a break, id names the child that was not found.
    missingId: {
      // Checks run in this fixed order. If both audioLayout and txt_pip were missing, only
      // audioLayout would be reported, because the first break ends the search.
      id = R.id.audioLayout;
      ConstraintLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      RobotoRegularTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.image_audio;
      ImageView imageAudio = ViewBindings.findChildViewById(rootView, id);
      if (imageAudio == null) {
        break missingId;
      }

      id = R.id.image_pip;
      ImageView imagePip = ViewBindings.findChildViewById(rootView, id);
      if (imagePip == null) {
        break missingId;
      }

      id = R.id.pipLayout;
      ConstraintLayout pipLayout = ViewBindings.findChildViewById(rootView, id);
      if (pipLayout == null) {
        break missingId;
      }

      id = R.id.txt_audio;
      RobotoRegularTextView txtAudio = ViewBindings.findChildViewById(rootView, id);
      if (txtAudio == null) {
        break missingId;
      }

      id = R.id.txt_pip;
      RobotoRegularTextView txtPip = ViewBindings.findChildViewById(rootView, id);
      if (txtPip == null) {
        break missingId;
      }

      id = R.id.txt_upgrade;
      RobotoRegularTextView txtUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgrade == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentVideoSettingsBinding((ConstraintLayout) rootView, audioLayout, headerText,
          imageAudio, imagePip, pipLayout, txtAudio, txtPip, txtUpgrade);
    }
    // Reached only after a break. For example, if txt_upgrade is absent, the seven earlier checks
    // pass, id is R.id.txt_upgrade, and its full resource name is used in both messages.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting before the throw means the name is recorded even when a caller catches the
    // exception.
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
