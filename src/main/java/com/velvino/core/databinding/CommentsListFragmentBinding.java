/*
 * Gives typed access to the comments_list_fragment layout: a ConstraintLayout root with an
 * expandable list of comments, an empty-state text view and a progress bar. bind resolves the
 * three children in order, comments_list_view first, and the constructor stores them. inflate only
 * builds the tree and delegates to bind. A failed lookup ends in a thrown NullPointerException
 * rather than a partly filled binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.NdtvExpandableListView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import unnamed.ErrorReporter3;

public final class CommentsListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NdtvExpandableListView commentsListView;

  @NonNull
  public final RobotoRegularTextView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  public CommentsListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NdtvExpandableListView commentsListView, @NonNull RobotoRegularTextView emptyView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.commentsListView = commentsListView;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params are derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params during inflation. Attaching happens in the
    // next step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.comments_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If, for example, the list and empty view exist but progress_bar does not, the block is left
    // with id equal to R.id.progress_bar, and that name is what gets reported.
    missingId: {
      id = R.id.comments_list_view;
      NdtvExpandableListView commentsListView = ViewBindings.findChildViewById(rootView, id);
      if (commentsListView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RobotoRegularTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CommentsListFragmentBinding((ConstraintLayout) rootView, commentsListView,
          emptyView, progressBar);
    }
    // No binding is created after a miss; the missing view's resource name is reported and thrown.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: "+missingId);
    // concat produces the same text that was just passed to the reporter.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
