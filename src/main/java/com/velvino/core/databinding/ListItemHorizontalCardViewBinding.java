/*
 * Holds typed references to the views of the list_item_horizontal_card_view layout so callers can
 * reach them without repeated lookups. Either inflate method builds the layout and hands its root
 * to bind. bind finds each of nineteen child views by id and constructs the binding only when all
 * are present. The fields are final and set once in the constructor, so a binding stays tied to
 * the view tree it was built from, and getRoot returns the FrameLayout at the top of that tree.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class ListItemHorizontalCardViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView beepsAudio;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View gradientView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout iconControllerLayout;

  @NonNull
  public final ImageView iconSpotlight;

  @NonNull
  public final Guideline midLine;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ComposeView ratingBarCompose;

  @NonNull
  public final AppCompatImageView shareCard;

  @NonNull
  public final AppCompatImageView storyImageView;

  @NonNull
  public final StyledTextView storyTitle;

  @NonNull
  public final StyledTextView storyTitle2;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final HtmlTextview txtDescription;

  @NonNull
  public final HtmlTextview txtDescription2;

  /**
   * Public so a binding can be built from views found elsewhere; it only stores the references and
   * does not check that the views belong to rootView.
   */
  public ListItemHorizontalCardViewBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatImageView beepsAudio,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout,
      @NonNull View gradientView, @NonNull ConstraintLayout headerLayout,
      @NonNull LinearLayout iconControllerLayout, @NonNull ImageView iconSpotlight,
      @NonNull Guideline midLine, @NonNull PlayerView playerView,
      @NonNull ComposeView ratingBarCompose, @NonNull AppCompatImageView shareCard,
      @NonNull AppCompatImageView storyImageView, @NonNull StyledTextView storyTitle,
      @NonNull StyledTextView storyTitle2, @NonNull ConstraintLayout textContainer,
      @NonNull ConstraintLayout topLayout, @NonNull HtmlTextview txtDescription,
      @NonNull HtmlTextview txtDescription2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.beepsAudio = beepsAudio;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.gradientView = gradientView;
    this.headerLayout = headerLayout;
    this.iconControllerLayout = iconControllerLayout;
    this.iconSpotlight = iconSpotlight;
    this.midLine = midLine;
    this.playerView = playerView;
    this.ratingBarCompose = ratingBarCompose;
    this.shareCard = shareCard;
    this.storyImageView = storyImageView;
    this.storyTitle = storyTitle;
    this.storyTitle2 = storyTitle2;
    this.textContainer = textContainer;
    this.topLayout = topLayout;
    this.txtDescription = txtDescription;
    this.txtDescription2 = txtDescription2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHorizontalCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHorizontalCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent instead
    // of the new root when attaching, and bind needs the layout's own root. Passing parent still
    // lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.list_item_horizontal_card_view, parent, false);
    // When attachToParent is true, parent must be non-null; the root is then appended as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHorizontalCardViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block can name the first view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the error reporting; success returns from inside the block.
    missingId: {
      id = R.id.barrier;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so an
      // id carried only by the root would not match.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.beeps_audio;
      AppCompatImageView beepsAudio = ViewBindings.findChildViewById(rootView, id);
      if (beepsAudio == null) {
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

      id = R.id.icon_controller_layout;
      LinearLayout iconControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconControllerLayout == null) {
        break missingId;
      }

      id = R.id.icon_spotlight;
      ImageView iconSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (iconSpotlight == null) {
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

      id = R.id.ratingBarCompose;
      ComposeView ratingBarCompose = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarCompose == null) {
        break missingId;
      }

      id = R.id.shareCard;
      AppCompatImageView shareCard = ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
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

      id = R.id.story_title_2;
      StyledTextView storyTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle2 == null) {
        break missingId;
      }

      id = R.id.textContainer;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      HtmlTextview txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDescription_2;
      HtmlTextview txtDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ListItemHorizontalCardViewBinding((FrameLayout) rootView, barrier, beepsAudio,
          cardView, constraintLayout, gradientView, headerLayout, iconControllerLayout, iconSpotlight,
          midLine, playerView, ratingBarCompose, shareCard, storyImageView, storyTitle, storyTitle2,
          textContainer, topLayout, txtDescription, txtDescription2);
    }
    // getResourceName turns the numeric id into the resource's full name. Example: if barrier is
    // found but beeps_audio is not, id still holds R.id.beeps_audio, the message ends with
    // id/beeps_audio, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    // After reporting, the caller receives null instead of a binding.
    return null;
  }
}
