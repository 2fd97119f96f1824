/*
 * Binds the survey_rating_slider layout to typed fields: a Material Slider, a LinearLayout and
 * five TextViews under a ConstraintLayout root. inflate builds the view tree and hands its root to
 * bind. bind resolves the seven children in declaration order and either builds the binding or
 * reports the first ID it could not find. Nothing here connects the slider's value to the text
 * views; the fields only hold references for callers.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class SurveyRatingSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Slider questionSlider;

  @NonNull
  public final LinearLayout quizCard;

  /**
   * tv1 to tv5 are separate fields, each resolved from its own ID. bind requires all five, so if
   * both tv4 and tv5 were absent, the failure would name only tv4.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * Stores the references without checking them; bind is the path that ensures each one was found.
   */
  public SurveyRatingSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Slider questionSlider, @NonNull LinearLayout quizCard, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5) {
    this.rootView = rootView;
    this.questionSlider = questionSlider;
    this.quizCard = quizCard;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyRatingSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyRatingSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.survey_rating_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyRatingSliderBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, leaving id set to the ID that failed, for the
    // error path below.
    missingId: {
      id = R.id.questionSlider;
      Slider questionSlider = ViewBindings.findChildViewById(rootView, id);
      if (questionSlider == null) {
        break missingId;
      }

      id = R.id.quiz_card;
      LinearLayout quizCard = ViewBindings.findChildViewById(rootView, id);
      if (quizCard == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root must be a ConstraintLayout.
      return new SurveyRatingSliderBinding((ConstraintLayout) rootView, questionSlider, quizCard,
          tv1, tv2, tv3, tv4, tv5);
    }
    // The message carries the full resource name of the first missing view, for example the name
    // of tv3 if tv1 and tv2 were found.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
