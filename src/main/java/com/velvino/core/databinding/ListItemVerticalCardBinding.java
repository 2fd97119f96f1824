/*
 * Gives typed access to the views of the list_item_vertical_card layout, so callers need no
 * findViewById calls of their own. Control runs from inflate to bind to the constructor. inflate
 * builds the view tree. bind resolves each child id to a view and, only when all are found, hands
 * them to the constructor, which stores them in final fields. Because the fields never change, a
 * binding keeps pointing at the one tree it was built from, and getRoot returns the
 * ConstraintLayout at its top. When a child is missing, bind reports the id through ErrorReporter3
 * and returns null instead of a binding.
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
import androidx.appcompat.widget.AppCompatTextView;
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

/**
 * Implementing ViewBinding lets generic code that only knows the ViewBinding type reach the
 * inflated tree through getRoot.
 */
public final class ListItemVerticalCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ComposeView hosts Compose UI inside this view tree; bind only finds it, and nothing in this
   * class sets its content, which also holds for the other ComposeView fields.
   */
  @NonNull
  public final ComposeView askNdtvPillCompose;

  @NonNull
  public final LinearLayout audioTipCard;

  @NonNull
  public final View audioTipCaret;

  @NonNull
  public final StyledTextView audioTipGotIt;

  @NonNull
  public final StyledTextView audioTipKicker;

  @NonNull
  public final StyledTextView audioTipMessage;

  @NonNull
  public final View audioTipPulseRing;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final StyledTextView badgeText;

  /**
   * A ConstraintLayout helper that places itself at the edge of the views it references and draws
   * nothing; bind still treats it as a required child, as it does contentBarrier and midLine.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView beepsAudio;

  @NonNull
  public final ComposeView borderBeamCompose;

  @NonNull
  public final CardView cardView;

  /**
   * Separate from rootView: findChildViewById searches the root's children and their descendants,
   * not the root itself, so this field refers to a nested ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final View gradientView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout iconControllerLayout;

  @NonNull
  public final ImageView ivSpotlightStar;

  @NonNull
  public final LinearLayout leadStoryBadge;

  @NonNull
  public final LinearLayout linearLayoutSpotlight;

  @NonNull
  public final Guideline midLine;

  /**
   * A Media3 PlayerView; the binding only holds the reference and attaches no player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ComposeView ratingBarCompose;

  @NonNull
  public final ComposeView reviewCardCompose;

  @NonNull
  public final StyledTextView screenshotLogoSpacer;

  @NonNull
  public final AppCompatImageView shareCard;

  @NonNull
  public final FrameLayout spotlightContainer;

  @NonNull
  public final AppCompatImageView storyImageView;

  @NonNull
  public final StyledTextView storyTitle;

  @NonNull
  public final AppCompatTextView tvSpotlight;

  @NonNull
  public final HtmlTextview txtDescription;

  /**
   * Stores each view exactly as given and performs no lookup or check; bind is the path that
   * ensures every argument came from the same tree, so a direct caller must supply matching
   * non-null views itself.
   */
  public ListItemVerticalCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView askNdtvPillCompose, @NonNull LinearLayout audioTipCard,
      @NonNull View audioTipCaret, @NonNull StyledTextView audioTipGotIt,
      @NonNull StyledTextView audioTipKicker, @NonNull StyledTextView audioTipMessage,
      @NonNull View audioTipPulseRing, @NonNull ImageView badgeIcon,
      @NonNull StyledTextView badgeText, @NonNull Barrier barrier,
      @NonNull AppCompatImageView beepsAudio, @NonNull ComposeView borderBeamCompose,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout,
      @NonNull Barrier contentBarrier, @NonNull LinearLayout detailContainer,
      @NonNull View gradientView, @NonNull ConstraintLayout headerLayout,
      @NonNull LinearLayout iconControllerLayout, @NonNull ImageView ivSpotlightStar,
      @NonNull LinearLayout leadStoryBadge, @NonNull LinearLayout linearLayoutSpotlight,
      @NonNull Guideline midLine, @NonNull PlayerView playerView,
      @NonNull ComposeView ratingBarCompose, @NonNull ComposeView reviewCardCompose,
      @NonNull StyledTextView screenshotLogoSpacer, @NonNull AppCompatImageView shareCard,
      @NonNull FrameLayout spotlightContainer, @NonNull AppCompatImageView storyImageView,
      @NonNull StyledTextView storyTitle, @NonNull AppCompatTextView tvSpotlight,
      @NonNull HtmlTextview txtDescription) {
    this.rootView = rootView;
    this.askNdtvPillCompose = askNdtvPillCompose;
    this.audioTipCard = audioTipCard;
    this.audioTipCaret = audioTipCaret;
    this.audioTipGotIt = audioTipGotIt;
    this.audioTipKicker = audioTipKicker;
    this.audioTipMessage = audioTipMessage;
    this.audioTipPulseRing = audioTipPulseRing;
    this.badgeIcon = badgeIcon;
    this.badgeText = badgeText;
    this.barrier = barrier;
    this.beepsAudio = beepsAudio;
    this.borderBeamCompose = borderBeamCompose;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.contentBarrier = contentBarrier;
    this.detailContainer = detailContainer;
    this.gradientView = gradientView;
    this.headerLayout = headerLayout;
    this.iconControllerLayout = iconControllerLayout;
    this.ivSpotlightStar = ivSpotlightStar;
    this.leadStoryBadge = leadStoryBadge;
    this.linearLayoutSpotlight = linearLayoutSpotlight;
    this.midLine = midLine;
    this.playerView = playerView;
    this.ratingBarCompose = ratingBarCompose;
    this.reviewCardCompose = reviewCardCompose;
    this.screenshotLogoSpacer = screenshotLogoSpacer;
    this.shareCard = shareCard;
    this.spotlightContainer = spotlightContainer;
    this.storyImageView = storyImageView;
    this.storyTitle = storyTitle;
    this.tvSpotlight = tvSpotlight;
    this.txtDescription = txtDescription;
  }

  /**
   * Returns the top view of the inflated layout, the one a parent or list adds to the screen;
   * every public field sits inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, so the root gets no layout params from any
   * parent and is left unattached for the caller to place.
   */
  @NonNull
  public static ListItemVerticalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot forced to false, so the inflater returns the layout root rather
   * than the parent. parent is still passed so that the root's layout params are generated for
   * that parent's type, and the root is then added by hand only when asked.
   */
  @NonNull
  public static ListItemVerticalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_vertical_card, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only after the root has already
    // joined the parent.
    return bind(root);
  }

  /**
   * Works on any root view, including one inflated elsewhere; a root that is not a
   * ConstraintLayout fails at the final cast with ClassCastException once all lookups succeed.
   */
  @NonNull
  public static ListItemVerticalCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search.
    int id;
    // The labeled block lets each failed lookup jump straight to the report code below. id is
    // declared outside the block so that after a break it still holds the id that was not found.
    // For example, if player_view is absent, the break there leaves id equal to R.id.player_view,
    // and the lookups for ratingBarCompose through txtDescription never run.
    missingId: {
      id = R.id.askNdtvPillCompose;
      // findChildViewById returns null when the id is absent. Its generic result type is inferred
      // from the variable, so a view of another class under this id fails with ClassCastException
      // at the assignment rather than producing null.
      ComposeView askNdtvPillCompose = ViewBindings.findChildViewById(rootView, id);
      if (askNdtvPillCompose == null) {
        break missingId;
      }

      id = R.id.audio_tip_card;
      LinearLayout audioTipCard = ViewBindings.findChildViewById(rootView, id);
      if (audioTipCard == null) {
        break missingId;
      }

      id = R.id.audio_tip_caret;
      View audioTipCaret = ViewBindings.findChildViewById(rootView, id);
      if (audioTipCaret == null) {
        break missingId;
      }

      id = R.id.audio_tip_got_it;
      StyledTextView audioTipGotIt = ViewBindings.findChildViewById(rootView, id);
      if (audioTipGotIt == null) {
        break missingId;
      }

      id = R.id.audio_tip_kicker;
      StyledTextView audioTipKicker = ViewBindings.findChildViewById(rootView, id);
      if (audioTipKicker == null) {
        break missingId;
      }

      id = R.id.audio_tip_message;
      StyledTextView audioTipMessage = ViewBindings.findChildViewById(rootView, id);
      if (audioTipMessage == null) {
        break missingId;
      }

      id = R.id.audio_tip_pulse_ring;
      View audioTipPulseRing = ViewBindings.findChildViewById(rootView, id);
      if (audioTipPulseRing == null) {
        break missingId;
      }

      id = R.id.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badgeText;
      StyledTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.beeps_audio;
      AppCompatImageView beepsAudio = ViewBindings.findChildViewById(rootView, id);
      if (beepsAudio == null) {
        break missingId;
      }

      id = R.id.borderBeamCompose;
      ComposeView borderBeamCompose = ViewBindings.findChildViewById(rootView, id);
      if (borderBeamCompose == null) {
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

      id = R.id.contentBarrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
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

      id = R.id.iv_spotlight_star;
      ImageView ivSpotlightStar = ViewBindings.findChildViewById(rootView, id);
      if (ivSpotlightStar == null) {
        break missingId;
      }

      id = R.id.leadStoryBadge;
      LinearLayout leadStoryBadge = ViewBindings.findChildViewById(rootView, id);
      if (leadStoryBadge == null) {
        break missingId;
      }

      id = R.id.linearLayoutSpotlight;
      LinearLayout linearLayoutSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSpotlight == null) {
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

      id = R.id.reviewCardCompose;
      ComposeView reviewCardCompose = ViewBindings.findChildViewById(rootView, id);
      if (reviewCardCompose == null) {
        break missingId;
      }

      id = R.id.screenshotLogoSpacer;
      StyledTextView screenshotLogoSpacer = ViewBindings.findChildViewById(rootView, id);
      if (screenshotLogoSpacer == null) {
        break missingId;
      }

      id = R.id.shareCard;
      AppCompatImageView shareCard = ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
        break missingId;
      }

      id = R.id.spotlightContainer;
      FrameLayout spotlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (spotlightContainer == null) {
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

      id = R.id.tv_spotlight;
      AppCompatTextView tvSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotlight == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      HtmlTextview txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so the constructor never receives a null
      // child from this path.
      return new ListItemVerticalCardBinding((ConstraintLayout) rootView, askNdtvPillCompose,
          audioTipCard, audioTipCaret, audioTipGotIt, audioTipKicker, audioTipMessage,
          audioTipPulseRing, badgeIcon, badgeText, barrier, beepsAudio, borderBeamCompose, cardView,
          constraintLayout, contentBarrier, detailContainer, gradientView, headerLayout,
          iconControllerLayout, ivSpotlightStar, leadStoryBadge, linearLayoutSpotlight, midLine,
          playerView, ratingBarCompose, reviewCardCompose, screenshotLogoSpacer, shareCard,
          spotlightContainer, storyImageView, storyTitle, tvSpotlight, txtDescription);
    }
    // getResourceName turns the numeric id into package:type/entry form, e.g.
    // com.velvino.core:id/player_view when the player view is absent, so the report names the layout
    // entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The report carries the resolved resource name, after which bind returns null, so callers of
    // bind and both inflate overloads must check the result before touching any field.
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
