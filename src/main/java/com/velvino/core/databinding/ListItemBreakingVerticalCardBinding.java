/*
 * Binds a list_item_breaking_vertical_card layout, rooted at a FrameLayout, to ten typed fields
 * for its required children. inflate builds the tree unattached, optionally adds it to a parent,
 * and calls bind. bind resolves each child by ID in declaration order and constructs the binding
 * only when all ten are present. The first missing ID ends the search, and its resource name goes
 * to ErrorReporter3.throwNullPointer.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class ListItemBreakingVerticalCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Both this and storyTitle are StyledTextView, so their constructor arguments can be swapped
   * without a compile error; order must follow the parameter list.
   */
  @NonNull
  public final StyledTextView breakingNewsLabel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as plain View, so a view of any class under gradientView satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * A ConstraintLayout Guideline, a View subclass found like any other child.
   */
  @NonNull
  public final Guideline midLine;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatImageView storyImageView;

  @NonNull
  public final StyledTextView storyTitle;

  /**
   * Stores the eleven references without checks; callers outside bind must pass views from one
   * inflated tree.
   */
  public ListItemBreakingVerticalCardBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrier, @NonNull StyledTextView breakingNewsLabel,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout,
      @NonNull View gradientView, @NonNull ConstraintLayout headerLayout,
      @NonNull Guideline midLine, @NonNull PlayerView playerView,
      @NonNull AppCompatImageView storyImageView, @NonNull StyledTextView storyTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.breakingNewsLabel = breakingNewsLabel;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.gradientView = gradientView;
    this.headerLayout = headerLayout;
    this.midLine = midLine;
    this.playerView = playerView;
    this.storyImageView = storyImageView;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBreakingVerticalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBreakingVerticalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, because an attached inflate returns the parent instead of the new root.
    // The parent is used only for layout params.
    View root = inflater.inflate(R.layout.list_item_breaking_vertical_card, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBreakingVerticalCardBinding bind(@NonNull View rootView) {
    // Holds the ID under test, so after a failed lookup it names the first missing view.
    int id;
    missingId: {
      id = R.id.barrier;
      // Lookups are scoped to this root's descendants, so IDs also used in other layouts, such as
      // cardView or story_title, resolve only to this tree's views. A root that is not a ViewGroup
      // returns null here.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.breaking_news_label;
      StyledTextView breakingNewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (breakingNewsLabel == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.gradientView;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.midLine;
      Guideline midLine = ViewBindings.findChildViewById(rootView, id);
      if (midLine == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.storyImageView;
      AppCompatImageView storyImageView = ViewBindings.findChildViewById(rootView, id);
      if (storyImageView == null) {
        break missingId;
      }

      id = R.id.story_title;
      StyledTextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all ten lookups pass, so a root of another type
      // throws ClassCastException at this point.
      return new ListItemBreakingVerticalCardBinding((FrameLayout) rootView, barrier,
          breakingNewsLabel, cardView, constraintLayout, gradientView, headerLayout, midLine,
          playerView, storyImageView, storyTitle);
    }
    // getResourceName converts the failed numeric ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the call above returns normally, and then callers get null.
    return null;
  }
}
