/*
 * Binds the survey_top_layout layout, a LinearLayout root with three TextViews, to typed fields.
 * Both inflate overloads create the view tree and pass its root to bind. bind resolves
 * question_counter, question_no and question_text in that order and either returns the binding or
 * reports the first one missing.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class SurveyTopLayoutBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout because bind casts to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionCounter;

  @NonNull
  public final TextView questionNo;

  @NonNull
  public final TextView questionText;

  public SurveyTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questionCounter, @NonNull TextView questionNo,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.questionCounter = questionCounter;
    this.questionNo = questionNo;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater uses parent only for layout params, so bind searches
    // the layout's own tree. addView below needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.survey_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported: if question_counter is present and
      // question_no is missing, id is R.id.question_no when the block exits.
      id = R.id.question_counter;
      TextView questionCounter = ViewBindings.findChildViewById(rootView, id);
      if (questionCounter == null) {
        break missingId;
      }

      id = R.id.question_no;
      TextView questionNo = ViewBindings.findChildViewById(rootView, id);
      if (questionNo == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the three lookups
      // have passed.
      return new SurveyTopLayoutBinding((LinearLayout) rootView, questionCounter, questionNo,
          questionText);
    }
    // Builds the message from the package:type/entry resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
