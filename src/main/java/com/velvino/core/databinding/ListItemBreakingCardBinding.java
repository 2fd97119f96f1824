/*
 * Binds an inflated list_item_breaking_card layout, rooted at a FrameLayout, to nine typed fields
 * for its required children. inflate creates the tree and passes the root to bind. bind resolves
 * each child by ID in declaration order and calls the constructor only when all nine exist. On the
 * first missing ID it breaks out of a labeled block and passes that ID's resource name to
 * ErrorReporter3.throwNullPointer.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class ListItemBreakingCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Barrier; it is a View subclass, so it is found like any child, though it is
   * a layout helper rather than visible content.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final CardView cardView;

  /**
   * A ComposeView held only as a reference; this class sets no content on it.
   */
  @NonNull
  public final ComposeView composeItemBreakingPill;

  /**
   * constraintLayout and headerLayout share the ConstraintLayout type, so only the constructor's
   * argument order keeps them apart.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Looked up under R.id.player_view.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatImageView storyImageView;

  @NonNull
  public final StyledTextView storyTitle;

  @NonNull
  public final LinearLayout storyTitleLayout;

  /**
   * Stores the references as given, with no checks; bind is the path that guarantees they all come
   * from one tree.
   */
  public ListItemBreakingCardBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier1,
      @NonNull CardView cardView, @NonNull ComposeView composeItemBreakingPill,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull PlayerView playerView, @NonNull AppCompatImageView storyImageView,
      @NonNull StyledTextView storyTitle, @NonNull LinearLayout storyTitleLayout) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.cardView = cardView;
    this.composeItemBreakingPill = composeItemBreakingPill;
    this.constraintLayout = constraintLayout;
    this.headerLayout = headerLayout;
    this.playerView = playerView;
    this.storyImageView = storyImageView;
    this.storyTitle = storyTitle;
    this.storyTitleLayout = storyTitleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBreakingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBreakingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, because an attached inflate would return the parent rather than the
    // root bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.list_item_breaking_card, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBreakingCardBinding bind(@NonNull View rootView) {
    // Keeps the ID being checked, so a failed lookup reports the first missing view in declaration
    // order.
    int id;
    missingId: {
      id = R.id.barrier1;
      // Returns null when rootView is not a ViewGroup, so such a root fails on this first ID. A
      // view of another class under this ID throws ClassCastException at the assignment.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.composeItemBreakingPill;
      ComposeView composeItemBreakingPill = ViewBindings.findChildViewById(rootView, id);
      if (composeItemBreakingPill == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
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

      id = R.id.story_title_layout;
      LinearLayout storyTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyTitleLayout == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed, so a root of the wrong type
      // fails here with ClassCastException.
      return new ListItemBreakingCardBinding((FrameLayout) rootView, barrier1, cardView,
          composeItemBreakingPill, constraintLayout, headerLayout, playerView, storyImageView,
          storyTitle, storyTitleLayout);
    }
    // getResourceName yields the package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the call above returns normally, in which case callers receive null.
    return null;
  }
}
