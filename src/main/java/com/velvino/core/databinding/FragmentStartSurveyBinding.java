/*
 * Inflates fragment_start_survey and finds its ten required children by id, from the background
 * image and video player to the list, progress indicators and buttons. They are exposed as final
 * fields next to the root ConstraintLayout. The private constructor leaves bind as the only way a
 * binding is made, and both inflate overloads lead into bind. bind checks each view in turn and
 * stops at the first absent one, reporting its resource name through ErrorReporter3.report instead
 * of building the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

/**
 * Holds the views of fragment_start_survey: the survey's background, its question list in a
 * scroll view, the progress row and the submit and close buttons.
 */
public final class FragmentStartSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextView completeProgressText;

  @NonNull
  public final LinearProgressIndicator linearProgress;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RecyclerView rvStartSurvey;

  @NonNull
  public final NestedScrollView surveyNestedScrollView;

  @NonNull
  public final PlayerView thumbVideoLayout;

  /**
   * The constructor is private, so every binding comes from bind and has passed all its lookups.
   * The arguments are stored as given.
   */
  private FragmentStartSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImage,
      @NonNull FrameLayout btnClose,
      @NonNull AppCompatButton btnSubmit,
      @NonNull TextView completeProgressText,
      @NonNull LinearProgressIndicator linearProgress,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull TextView progressText,
      @NonNull RecyclerView rvStartSurvey,
      @NonNull NestedScrollView surveyNestedScrollView,
      @NonNull PlayerView thumbVideoLayout) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.completeProgressText = completeProgressText;
    this.linearProgress = linearProgress;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.rvStartSurvey = rvStartSurvey;
    this.surveyNestedScrollView = surveyNestedScrollView;
    this.thumbVideoLayout = thumbVideoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root gets no layout params from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below, not by the inflater, so passing true needs a
    // non-null parent. The parent argument still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_start_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartSurveyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order listed, and each one overwrites id first, so the break carries
    // the first absent view's id out of the block. If both btn_submit and progress_text are
    // missing, only btn_submit is reported.
    missingId: {
      id = R.id.bgImage;
      // findChildViewById searches the root's descendants by id, so these views may sit at any
      // depth, for example inside the nested scroll view.
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.complete_progress_text;
      TextView completeProgressText = ViewBindings.findChildViewById(rootView, id);
      if (completeProgressText == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearProgressIndicator linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rvStartSurvey;
      RecyclerView rvStartSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rvStartSurvey == null) {
        break missingId;
      }

      id = R.id.surveyNestedScrollView;
      NestedScrollView surveyNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (surveyNestedScrollView == null) {
        break missingId;
      }

      id = R.id.thumbVideoLayout;
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      // This is reached only when all ten lookups found their view. The cast requires the layout
      // root to be a ConstraintLayout.
      return new FragmentStartSurveyBinding((ConstraintLayout) rootView, bgImage, btnClose, btnSubmit, completeProgressText, linearProgress, progressBar, progressText, rvStartSurvey, surveyNestedScrollView, thumbVideoLayout);
    }
    // The name is read from the same resources the view was inflated with, so it matches the id
    // written in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
