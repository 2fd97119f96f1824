/*
 * Holds direct references to the views of the author_view layout under a ConstraintLayout root: a
 * share button, three nested ConstraintLayouts, two ProfileView instances and two HtmlTextview
 * labels. Callers either inflate the layout through one of the two inflate overloads or hand an
 * existing root to bind, and both paths end in bind, which resolves each id in a fixed order. When
 * every lookup succeeds, the constructor stores the views as public final fields. The first failed
 * lookup ends the search and is reported through ErrorReporter3, and the caller gets null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.ProfileView;

import unnamed.ErrorReporter3;

public final class AuthorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonShareStory;

  @NonNull
  public final ConstraintLayout constraintLayoutAuthor;

  @NonNull
  public final ConstraintLayout constraintLayoutInner;

  @NonNull
  public final ConstraintLayout constraintLayoutWrittenBy;

  @NonNull
  public final ProfileView profileViewFirst;

  @NonNull
  public final ProfileView profileViewSecond;

  @NonNull
  public final HtmlTextview textAuthors;

  @NonNull
  public final HtmlTextview textWrittenBy;

  /**
   * Takes views that are already resolved and does no checking of its own; bind is where the views
   * are found under one root and checked for presence.
   */
  public AuthorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonShareStory,
      @NonNull ConstraintLayout constraintLayoutAuthor,
      @NonNull ConstraintLayout constraintLayoutInner,
      @NonNull ConstraintLayout constraintLayoutWrittenBy, @NonNull ProfileView profileViewFirst,
      @NonNull ProfileView profileViewSecond, @NonNull HtmlTextview textAuthors,
      @NonNull HtmlTextview textWrittenBy) {
    this.rootView = rootView;
    this.buttonShareStory = buttonShareStory;
    this.constraintLayoutAuthor = constraintLayoutAuthor;
    this.constraintLayoutInner = constraintLayoutInner;
    this.constraintLayoutWrittenBy = constraintLayoutWrittenBy;
    this.profileViewFirst = profileViewFirst;
    this.profileViewSecond = profileViewSecond;
    this.textAuthors = textAuthors;
    this.textWrittenBy = textWrittenBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to turn them
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent is used only for layout params. A true attachToParent
    // then adds the root explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.author_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing its result, so breaking out leaves id equal to the first
    // absent view. For example, if profileViewSecond is missing, the five earlier lookups pass, id
    // is R.id.profileViewSecond, and text_authors is never searched.
    missingId: {
      id = R.id.buttonShareStory;
      AppCompatImageButton buttonShareStory = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareStory == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAuthor;
      ConstraintLayout constraintLayoutAuthor = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAuthor == null) {
        break missingId;
      }

      id = R.id.constraintLayoutInner;
      ConstraintLayout constraintLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutInner == null) {
        break missingId;
      }

      id = R.id.constraintLayoutWrittenBy;
      ConstraintLayout constraintLayoutWrittenBy = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutWrittenBy == null) {
        break missingId;
      }

      id = R.id.profileViewFirst;
      ProfileView profileViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (profileViewFirst == null) {
        break missingId;
      }

      id = R.id.profileViewSecond;
      ProfileView profileViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (profileViewSecond == null) {
        break missingId;
      }

      id = R.id.text_authors;
      HtmlTextview textAuthors = ViewBindings.findChildViewById(rootView, id);
      if (textAuthors == null) {
        break missingId;
      }

      id = R.id.text_written_by;
      HtmlTextview textWrittenBy = ViewBindings.findChildViewById(rootView, id);
      if (textWrittenBy == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new AuthorViewBinding((ConstraintLayout) rootView, buttonShareStory,
          constraintLayoutAuthor, constraintLayoutInner, constraintLayoutWrittenBy,
          profileViewFirst, profileViewSecond, textAuthors, textWrittenBy);
    }
    // getResourceName gives the full name in package:type/entry form, and the report carries that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
