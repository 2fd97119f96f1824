/*
 * Binds cricket_matches_now_row, a LinearLayout row with two player or team images, score and team
 * containers, a plain View, and StyledTextView labels for title, series, status, match period,
 * player names and scores. inflate builds the row detached, adds it to the parent if asked, and
 * delegates to bind. bind looks up fourteen children by ID in a fixed sequence, and all of them
 * must be present for the constructor to run. The first missing child is reported by resource name
 * to ErrorReporter3.report, and bind returns null, which then also comes back from inflate.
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

public final class CricketMatchesNowRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlayerOne;

  @NonNull
  public final AppCompatImageView ivPlayerTwo;

  @NonNull
  public final LinearLayout llScoreDetails;

  @NonNull
  public final RelativeLayout rlPlayer1;

  @NonNull
  public final RelativeLayout rlSecondTeam;

  @NonNull
  public final StyledTextView titleTv;

  @NonNull
  public final StyledTextView tvMatchPeriod;

  @NonNull
  public final StyledTextView tvPlayerOne;

  @NonNull
  public final StyledTextView tvPlayerTwo;

  @NonNull
  public final StyledTextView tvScoreOne;

  @NonNull
  public final StyledTextView tvScoreTwo;

  @NonNull
  public final StyledTextView tvSeriesName;

  @NonNull
  public final StyledTextView tvStatus;

  /**
   * Typed only as View, so callers need a cast for any subtype-specific method. The lookup accepts
   * whatever view class carries the view_empty ID.
   */
  @NonNull
  public final View viewEmpty;

  /**
   * The constructor does no checking itself, so a binding built directly rather than through bind
   * holds whatever references the caller passes.
   */
  public CricketMatchesNowRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPlayerOne, @NonNull AppCompatImageView ivPlayerTwo,
      @NonNull LinearLayout llScoreDetails, @NonNull RelativeLayout rlPlayer1,
      @NonNull RelativeLayout rlSecondTeam, @NonNull StyledTextView titleTv,
      @NonNull StyledTextView tvMatchPeriod, @NonNull StyledTextView tvPlayerOne,
      @NonNull StyledTextView tvPlayerTwo, @NonNull StyledTextView tvScoreOne,
      @NonNull StyledTextView tvScoreTwo, @NonNull StyledTextView tvSeriesName,
      @NonNull StyledTextView tvStatus, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.ivPlayerOne = ivPlayerOne;
    this.ivPlayerTwo = ivPlayerTwo;
    this.llScoreDetails = llScoreDetails;
    this.rlPlayer1 = rlPlayer1;
    this.rlSecondTeam = rlSecondTeam;
    this.titleTv = titleTv;
    this.tvMatchPeriod = tvMatchPeriod;
    this.tvPlayerOne = tvPlayerOne;
    this.tvPlayerTwo = tvPlayerTwo;
    this.tvScoreOne = tvScoreOne;
    this.tvScoreTwo = tvScoreTwo;
    this.tvSeriesName = tvSeriesName;
    this.tvStatus = tvStatus;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CricketMatchesNowRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container: the row gets no parent and no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketMatchesNowRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated unattached, so the manual addView is the only attach path, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cricket_matches_now_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketMatchesNowRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if rl_second_team is
    // absent, id holds R.id.rl_second_team, and titleTv plus the eight lookups after it never run.
    missingId: {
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

      id = R.id.ll_score_details;
      LinearLayout llScoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (llScoreDetails == null) {
        break missingId;
      }

      id = R.id.rl_player1;
      RelativeLayout rlPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayer1 == null) {
        break missingId;
      }

      id = R.id.rl_second_team;
      RelativeLayout rlSecondTeam = ViewBindings.findChildViewById(rootView, id);
      if (rlSecondTeam == null) {
        break missingId;
      }

      id = R.id.title_tv;
      StyledTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_match_period;
      StyledTextView tvMatchPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchPeriod == null) {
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

      id = R.id.tv_score_one;
      StyledTextView tvScoreOne = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreOne == null) {
        break missingId;
      }

      id = R.id.tv_score_two;
      StyledTextView tvScoreTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTwo == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      StyledTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      StyledTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // This is the last lookup, so passing it means all fourteen children were found and the
      // constructor is reached.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Requires the row's root to be a LinearLayout; any other root type throws
      // ClassCastException on this cast.
      return new CricketMatchesNowRowBinding((LinearLayout) rootView, ivPlayerOne, ivPlayerTwo,
          llScoreDetails, rlPlayer1, rlSecondTeam, titleTv, tvMatchPeriod, tvPlayerOne, tvPlayerTwo,
          tvScoreOne, tvScoreTwo, tvSeriesName, tvStatus, viewEmpty);
    }
    // Reached only through a break, with id naming the view that was not found. It is converted to
    // its package:type/entry resource name so the report is readable.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: "+missingId);
    // This null reaches callers of bind and of both inflate overloads, so each call site must
    // check it before touching any field.
    return null;
  }
}
