/*
 * Gives typed access to the feedback form layout: a ScrollView root holding a text field and a
 * submit button. inflate loads the layout and calls bind. bind checks the two required children in
 * order, then either builds the binding or reports the first missing id and throws.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the same object as rootView; bind takes it from a cast of the root, not from a child
   * lookup.
   */
  @NonNull
  public final ScrollView feedbackScrollParent;

  @NonNull
  public final EditText feedbackTxt;

  @NonNull
  public final Button submitFeedbackBtn;

  public FeedbackLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView feedbackScrollParent, @NonNull EditText feedbackTxt,
      @NonNull Button submitFeedbackBtn) {
    this.rootView = rootView;
    this.feedbackScrollParent = feedbackScrollParent;
    this.feedbackTxt = feedbackTxt;
    this.submitFeedbackBtn = submitFeedbackBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that its layout parameters apply; the view is attached in the next
    // step, if at all.
    View root = inflater.inflate(R.layout.feedback_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ScrollView fails with
      // ClassCastException rather than with the missing-view message.
      ScrollView feedbackScrollParent = (ScrollView) rootView;

      id = R.id.feedback_txt;
      EditText feedbackTxt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTxt == null) {
        break missingId;
      }

      id = R.id.submit_feedback_btn;
      Button submitFeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedbackBtn == null) {
        break missingId;
      }

      return new FeedbackLayoutBinding((ScrollView) rootView, feedbackScrollParent, feedbackTxt,
          submitFeedbackBtn);
    }
    // For example, if feedback_txt is found but submit_feedback_btn is not, id is
    // submit_feedback_btn, and its resource name goes into both the report and the exception.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report(("Missing required view with ID: ").concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
