/*
 * Binds the survey_comment_layout layout, a ConstraintLayout root holding an EditText and a
 * LinearLayout, to typed fields. Both inflate overloads end in bind. bind looks up et_comment and
 * then quiz_card, builds the binding only when both are found, and otherwise reports the first
 * missing ID by its resource name.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class SurveyCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout quizCard;

  public SurveyCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etComment, @NonNull LinearLayout quizCard) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.quizCard = quizCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached, so bind receives the
    // layout's own root. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.survey_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyCommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If et_comment is missing, the error names et_comment and quiz_card is never looked up.
      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.quiz_card;
      LinearLayout quizCard = ViewBindings.findChildViewById(rootView, id);
      if (quizCard == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new SurveyCommentLayoutBinding((ConstraintLayout) rootView, etComment, quizCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
