/*
 * Wraps the list_item_continue_watching_video layout, a RelativeLayout root with eleven required
 * children covering the thumbnail, title, duration text, progress bar, delete and play icons, and
 * layout containers. Callers get a binding from either inflate overload or from bind on an
 * existing view. bind looks each child up once, in a fixed order, and keeps the references in
 * public final fields, so later code reads fields instead of searching the tree again. If any
 * child is missing, bind builds no binding and reports the first missing id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

@SuppressWarnings("all")
public final class ListItemContinueWatchingVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewTrendingMain;

  @NonNull
  public final AppCompatImageView continueWatchingDelete;

  /**
   * Typed as plain View, so a view of any class at gradientView binds here; bind checks only that
   * it exists.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final AppCompatImageView imageViewPlay;

  @NonNull
  public final LinearLayout layoutBottomControls;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing, yet bind still
   * requires it to be present in the layout.
   */
  @NonNull
  public final Guideline midLine;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final StyledTextView titleTxt;

  @NonNull
  public final ConstraintLayout trendingContainer;

  @NonNull
  public final AppCompatTextView videoDuration;

  @NonNull
  public final ProgressBar watchProgressbar;

  public ListItemContinueWatchingVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewTrendingMain,
      @NonNull AppCompatImageView continueWatchingDelete, @NonNull View gradientView,
      @NonNull AppCompatImageView imageViewPlay, @NonNull LinearLayout layoutBottomControls,
      @NonNull Guideline midLine, @NonNull ImageView thumbImage, @NonNull StyledTextView titleTxt,
      @NonNull ConstraintLayout trendingContainer, @NonNull AppCompatTextView videoDuration,
      @NonNull ProgressBar watchProgressbar) {
    this.rootView = rootView;
    this.cardViewTrendingMain = cardViewTrendingMain;
    this.continueWatchingDelete = continueWatchingDelete;
    this.gradientView = gradientView;
    this.imageViewPlay = imageViewPlay;
    this.layoutBottomControls = layoutBottomControls;
    this.midLine = midLine;
    this.thumbImage = thumbImage;
    this.titleTxt = titleTxt;
    this.trendingContainer = trendingContainer;
    this.videoDuration = videoDuration;
    this.watchProgressbar = watchProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContinueWatchingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContinueWatchingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent-derived layout
    // params; it joins parent only through the addView below.
    View root = inflater.inflate(R.layout.list_item_continue_watching_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContinueWatchingVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run from cardViewTrendingMain to watch_progressbar in this order, so when several
    // ids are absent only the earliest one in this sequence is reported.
    missingId: {
      id = R.id.cardViewTrendingMain;
      // findChildViewById is generic and its result type comes from the variable it is assigned
      // to; a view of a different class at this id fails with ClassCastException rather than
      // returning null.
      CardView cardViewTrendingMain = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTrendingMain == null) {
        break missingId;
      }

      id = R.id.continueWatching_delete;
      AppCompatImageView continueWatchingDelete = ViewBindings.findChildViewById(rootView, id);
      if (continueWatchingDelete == null) {
        break missingId;
      }

      id = R.id.gradientView;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.imageViewPlay;
      AppCompatImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.layoutBottomControls;
      LinearLayout layoutBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomControls == null) {
        break missingId;
      }

      id = R.id.midLine;
      Guideline midLine = ViewBindings.findChildViewById(rootView, id);
      if (midLine == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      StyledTextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.trending_container;
      ConstraintLayout trendingContainer = ViewBindings.findChildViewById(rootView, id);
      if (trendingContainer == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      AppCompatTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.watch_progressbar;
      ProgressBar watchProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (watchProgressbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the arguments follow the constructor's
      // parameter order exactly.
      return new ListItemContinueWatchingVideoBinding((RelativeLayout) rootView, cardViewTrendingMain,
          continueWatchingDelete, gradientView, imageViewPlay, layoutBottomControls, midLine,
          thumbImage, titleTxt, trendingContainer, videoDuration, watchProgressbar);
    }
    // getResourceName turns the int id into its package:type/entry name, so the report names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
