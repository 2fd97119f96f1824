/*
 * Binds the seven named child views of the fragment_quiz_ques_page layout, whose root is a
 * ConstraintLayout, into final fields so calling code can use them without its own lookups. The
 * inflate overloads build the view tree and hand its root to bind, which resolves each child by ID
 * in a fixed order. When a lookup fails, bind passes the missing view's resource name to
 * ErrorReporter3 and returns null instead of a binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentQuizQuesPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final RecyclerView listViewQues;

  @NonNull
  public final TextView questionCounter;

  @NonNull
  public final TextView questionNo;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final LinearLayout quizCard;

  /**
   * Stores the views as given; bind reaches this call only after every one of its lookups returned
   * non-null.
   */
  public FragmentQuizQuesPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImage, @NonNull AppCompatButton btnNext,
      @NonNull RecyclerView listViewQues, @NonNull TextView questionCounter,
      @NonNull TextView questionNo, @NonNull TextView questionText,
      @NonNull LinearLayout quizCard) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.btnNext = btnNext;
    this.listViewQues = listViewQues;
    this.questionCounter = questionCounter;
    this.questionNo = questionNo;
    this.questionText = questionText;
    this.quizCard = quizCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizQuesPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizQuesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_quiz_ques_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When bind hits a missing view it returns null, and that null is returned from here
    // unchanged.
    return bind(root);
  }

  @NonNull
  public static FragmentQuizQuesPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id holding
    // the view that was not found; the first missing view in this order is the one reported.
    missingId: {
      id = R.id.bgImage;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.listViewQues;
      RecyclerView listViewQues = ViewBindings.findChildViewById(rootView, id);
      if (listViewQues == null) {
        break missingId;
      }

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

      id = R.id.quiz_card;
      LinearLayout quizCard = ViewBindings.findChildViewById(rootView, id);
      if (quizCard == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentQuizQuesPageBinding((ConstraintLayout) rootView, bgImage, btnNext,
          listViewQues, questionCounter, questionNo, questionText, quizCard);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // question_text view gives a name ending in id/question_text.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // The report does not stop execution, so bind and inflate both hand null back to their
    // callers.
    return null;
  }
}
