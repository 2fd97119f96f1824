/*
 * Binds the fragment_quiz_end_page layout to eighteen typed references: the buttons, progress
 * indicator, texts and the quiz and survey end-page sections. inflate creates the tree from the
 * layout resource and passes its root to bind. bind looks up seventeen views under the root by ID,
 * in alphabetical field order. The endPage reference is not looked up: it is the root itself, cast
 * to ConstraintLayout. When every lookup succeeds, bind builds the holder; on the first miss it
 * reports the ID's resource name and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

/**
 * Holds the constraint root plus the end-page views, covering both the quiz layout (score, replay,
 * share) and the survey layout (title, subtitle, submit).
 */
public final class FragmentQuizEndPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the layout must use that class, or a subclass of it, at this
   * ID.
   */
  @NonNull
  public final AppCompatImageView bgImage;

  /**
   * The close control is a FrameLayout rather than a button, so click handling attaches to the
   * container.
   */
  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final AppCompatButton btnReplay;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextView completeProgressText;

  /**
   * The same object as rootView; both fields are filled from the single root passed to bind.
   */
  @NonNull
  public final ConstraintLayout endPage;

  @NonNull
  public final LinearLayout endPageLayout;

  /**
   * Material LinearProgressIndicator, paired with the progress text views found below.
   */
  @NonNull
  public final LinearProgressIndicator linearProgress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout quizLayout;

  @NonNull
  public final LinearLayout surveyEndPageLayout;

  @NonNull
  public final TextView surveySubtitle;

  @NonNull
  public final TextView surveyTitle;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtScore;

  /**
   * Stores the eighteen views as given. endPage and rootView are expected to be the same object
   * when built through bind, but the constructor does not check this.
   */
  public FragmentQuizEndPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImage, @NonNull FrameLayout btnClose,
      @NonNull AppCompatButton btnFinish, @NonNull LinearLayout btnLayout,
      @NonNull AppCompatButton btnReplay, @NonNull AppCompatButton btnShare,
      @NonNull AppCompatButton btnSubmit, @NonNull TextView completeProgressText,
      @NonNull ConstraintLayout endPage, @NonNull LinearLayout endPageLayout,
      @NonNull LinearProgressIndicator linearProgress, @NonNull TextView progressText,
      @NonNull LinearLayout quizLayout, @NonNull LinearLayout surveyEndPageLayout,
      @NonNull TextView surveySubtitle, @NonNull TextView surveyTitle, @NonNull TextView txtInfo,
      @NonNull TextView txtScore) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.btnClose = btnClose;
    this.btnFinish = btnFinish;
    this.btnLayout = btnLayout;
    this.btnReplay = btnReplay;
    this.btnShare = btnShare;
    this.btnSubmit = btnSubmit;
    this.completeProgressText = completeProgressText;
    this.endPage = endPage;
    this.endPageLayout = endPageLayout;
    this.linearProgress = linearProgress;
    this.progressText = progressText;
    this.quizLayout = quizLayout;
    this.surveyEndPageLayout = surveyEndPageLayout;
    this.surveySubtitle = surveySubtitle;
    this.surveyTitle = surveyTitle;
    this.txtInfo = txtInfo;
    this.txtScore = txtScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizEndPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizEndPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only provides layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_quiz_end_page, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizEndPageBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // id records the last ID tried, so after an early exit the report names the exact view that
    // was missing.
    missingId: {
      // The first lookup is bgImage. If bgImage and txtScore were both absent, only bgImage's ID
      // would be reported, because the block is left at the first null.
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

      id = R.id.btn_finish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnReplay;
      AppCompatButton btnReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.complete_progress_text;
      TextView completeProgressText = ViewBindings.findChildViewById(rootView, id);
      if (completeProgressText == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root itself, so the root's own
      // view is cast here rather than searched. The cast also fixes the root type to
      // ConstraintLayout.
      ConstraintLayout endPage = (ConstraintLayout) rootView;

      id = R.id.endPageLayout;
      LinearLayout endPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (endPageLayout == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearProgressIndicator linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.quiz_layout;
      LinearLayout quizLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizLayout == null) {
        break missingId;
      }

      id = R.id.surveyEndPageLayout;
      LinearLayout surveyEndPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (surveyEndPageLayout == null) {
        break missingId;
      }

      id = R.id.survey_subtitle;
      TextView surveySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (surveySubtitle == null) {
        break missingId;
      }

      id = R.id.survey_title;
      TextView surveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveyTitle == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtScore;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as endPage, so both fields hold the
      // same view.
      return new FragmentQuizEndPageBinding((ConstraintLayout) rootView, bgImage, btnClose,
          btnFinish, btnLayout, btnReplay, btnShare, btnSubmit, completeProgressText, endPage,
          endPageLayout, linearProgress, progressText, quizLayout, surveyEndPageLayout,
          surveySubtitle, surveyTitle, txtInfo, txtScore);
    }
    // Converts the numeric ID into a package:type/entry name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Callers receive null on this path and have to check it before touching any field.
    return null;
  }
}
