/*
 * Binds the cricket_matches_upcoming_row layout to typed view fields, so a row can be filled
 * without repeated lookups. Both inflate methods end in bind, and bind also accepts a root that
 * was inflated elsewhere. bind finds twelve required children by id in a fixed order and reuses
 * the root as llMain. It builds the binding only if every lookup succeeds; otherwise it reports
 * the missing id's resource name through ErrorReporter3.reportError and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class CricketMatchesUpcomingRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bell;

  @NonNull
  public final AppCompatImageView ivPlayerOne;

  @NonNull
  public final AppCompatImageView ivPlayerTwo;

  @NonNull
  public final LinearLayout llDate;

  /**
   * Not a child view: bind fills it with the root itself, so llMain and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout rlPlayer1;

  @NonNull
  public final LinearLayout teams;

  @NonNull
  public final StyledTextView tvDateTime;

  @NonNull
  public final StyledTextView tvGameSubStatus;

  @NonNull
  public final StyledTextView tvPlayerOne;

  @NonNull
  public final StyledTextView tvPlayerTwo;

  @NonNull
  public final StyledTextView tvSeriesName;

  @NonNull
  public final StyledTextView tvTitle;

  /**
   * bind passes the root twice, once as rootView and once as llMain; every other argument is a
   * distinct child.
   */
  public CricketMatchesUpcomingRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView bell, @NonNull AppCompatImageView ivPlayerOne,
      @NonNull AppCompatImageView ivPlayerTwo, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llMain, @NonNull RelativeLayout rlPlayer1, @NonNull LinearLayout teams,
      @NonNull StyledTextView tvDateTime, @NonNull StyledTextView tvGameSubStatus,
      @NonNull StyledTextView tvPlayerOne, @NonNull StyledTextView tvPlayerTwo,
      @NonNull StyledTextView tvSeriesName, @NonNull StyledTextView tvTitle) {
    this.rootView = rootView;
    this.bell = bell;
    this.ivPlayerOne = ivPlayerOne;
    this.ivPlayerTwo = ivPlayerTwo;
    this.llDate = llDate;
    this.llMain = llMain;
    this.rlPlayer1 = rlPlayer1;
    this.teams = teams;
    this.tvDateTime = tvDateTime;
    this.tvGameSubStatus = tvGameSubStatus;
    this.tvPlayerOne = tvPlayerOne;
    this.tvPlayerTwo = tvPlayerTwo;
    this.tvSeriesName = tvSeriesName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CricketMatchesUpcomingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketMatchesUpcomingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which is what bind needs. When attachToParent is true, the root is added to parent
    // afterwards, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.cricket_matches_upcoming_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, provided it is a LinearLayout containing every
   * required id.
   */
  @NonNull
  public static CricketMatchesUpcomingRowBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id before searching, so a break out of this labelled block leaves id naming
    // the first view not found. Later lookups are skipped: if bell and tv_title were both absent,
    // only bell is reported.
    missingId: {
      id = R.id.bell;
      AppCompatImageView bell = ViewBindings.findChildViewById(rootView, id);
      if (bell == null) {
        break missingId;
      }

      id = R.id.iv_player_one;
      AppCompatImageView ivPlayerOne = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerOne == null) {
        break missingId;
      }

      id = R.id.iv_player_two;
      AppCompatImageView ivPlayerTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerTwo == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken directly. A
      // root that is not a LinearLayout throws here instead of reaching the missing-id report.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.rl_player1;
      RelativeLayout rlPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayer1 == null) {
        break missingId;
      }

      id = R.id.teams;
      LinearLayout teams = ViewBindings.findChildViewById(rootView, id);
      if (teams == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      StyledTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_game_sub_status;
      StyledTextView tvGameSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSubStatus == null) {
        break missingId;
      }

      id = R.id.tv_player_one;
      StyledTextView tvPlayerOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerOne == null) {
        break missingId;
      }

      id = R.id.tv_player_two;
      StyledTextView tvPlayerTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTwo == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      StyledTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      StyledTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view, so every field of the binding is
      // non-null.
      return new CricketMatchesUpcomingRowBinding((LinearLayout) rootView, bell, ivPlayerOne,
          ivPlayerTwo, llDate, llMain, rlPlayer1, teams, tvDateTime, tvGameSubStatus, tvPlayerOne,
          tvPlayerTwo, tvSeriesName, tvTitle);
    }
    // For example, if tv_date_time was missing, its full resource name is appended to the fixed
    // message. The method then returns null rather than throwing.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
