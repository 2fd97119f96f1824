/*
 * Gives typed access to the list_item_survey layout: a RecyclerView of questions and a
 * LinearLayout card under a ConstraintLayout root. inflate builds the layout and passes its root
 * to bind. bind resolves the two views in order and returns a binding only when both exist. A
 * missing one is reported by resource name and null is returned.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ListItemSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listViewQues;

  @NonNull
  public final LinearLayout quizCard;

  public ListItemSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listViewQues, @NonNull LinearLayout quizCard) {
    this.rootView = rootView;
    this.listViewQues = listViewQues;
    this.quizCard = quizCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent container and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the optional addView below does that, so the parent
    // only shapes layout parameters.
    View root = inflater.inflate(R.layout.list_item_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSurveyBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.listViewQues;
      RecyclerView listViewQues = ViewBindings.findChildViewById(rootView, id);
      if (listViewQues == null) {
        break missingId;
      }

      id = R.id.quiz_card;
      LinearLayout quizCard = ViewBindings.findChildViewById(rootView, id);
      if (quizCard == null) {
        break missingId;
      }

      // Both lookups succeeded; the layout root must be a ConstraintLayout for this cast.
      return new ListItemSurveyBinding((ConstraintLayout) rootView, listViewQues, quizCard);
    }
    // If listViewQues is absent, the search stops there and quiz_card is never looked up, so only
    // the first missing ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
