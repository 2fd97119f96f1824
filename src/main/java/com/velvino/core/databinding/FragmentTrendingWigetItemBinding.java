/*
 * Gives typed field access to the views of the fragment_trending_wiget_item layout. Either inflate
 * overload inflates that layout and calls bind. bind looks up 21 required views under the root one
 * by one, in the written order. It then passes them, with the root cast to RelativeLayout, to the
 * constructor. If a lookup returns null, bind stops there, reports the missing ID and throws, so a
 * partly filled binding is never created. Because the fields are final, a binding always points at
 * the views of the one tree it was built from.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

/**
 * ViewBinding requires only getRoot; all other access to the views goes through the public final
 * fields declared below.
 */
public final class FragmentTrendingWigetItemBinding implements ViewBinding {
  /**
   * rootView is what getRoot returns; it is the same object bind received, narrowed by a cast, not
   * a separate container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is filled from a lookup in bind; cardViewTrendingMain and
   * playerCardView are both CardViews, but they come from different IDs, so they are distinct
   * views in the tree.
   */
  @NonNull
  public final CardView cardViewTrendingMain;

  @NonNull
  public final AppCompatImageView continueWatchingDelete;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconSpotlight;

  @NonNull
  public final AppCompatTextView imageCount;

  @NonNull
  public final LinearLayout itemRatingsHolder;

  @NonNull
  public final LinearLayout linearLayoutSpotlight;

  /**
   * mainFrameLayout is typed as ConstraintLayout, so the view with ID main_frame_layout in this
   * layout must be a ConstraintLayout; the generic lookup takes its type from the declaration, and
   * a mismatch fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ConstraintLayout mainFrameLayout;

  @NonNull
  public final AppCompatTextView newsItemSubline;

  @NonNull
  public final ImageView newsWidgetImage;

  @NonNull
  public final StyledTextView newsWidgetbottomText;

  @NonNull
  public final StyledTextView newsWidgettopText;

  @NonNull
  public final CardView playerCardView;

  @NonNull
  public final FrameLayout spotlightContainer;

  @NonNull
  public final PlayerView thumbVideoLayout;

  @NonNull
  public final RelativeLayout trendingContainer;

  @NonNull
  public final StyledTextView trendingPos;

  @NonNull
  public final AppCompatTextView tvSpotlight;

  /**
   * unmute is an ImageButton; the binding adds no click handling, so any listener has to be set on
   * this field by the code that uses the binding.
   */
  @NonNull
  public final ImageButton unmute;

  @NonNull
  public final ProgressBar watchProgressbar;

  @NonNull
  public final ImageView widgetTypeIndicator;

  /**
   * Assignment only: the constructor neither looks anything up nor checks its arguments, and bind
   * is the only place here that verifies every view is present before calling it.
   */
  public FragmentTrendingWigetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewTrendingMain, @NonNull AppCompatImageView continueWatchingDelete,
      @NonNull LinearLayout headerLayout, @NonNull ImageView iconSpotlight,
      @NonNull AppCompatTextView imageCount, @NonNull LinearLayout itemRatingsHolder,
      @NonNull LinearLayout linearLayoutSpotlight, @NonNull ConstraintLayout mainFrameLayout,
      @NonNull AppCompatTextView newsItemSubline, @NonNull ImageView newsWidgetImage,
      @NonNull StyledTextView newsWidgetbottomText, @NonNull StyledTextView newsWidgettopText,
      @NonNull CardView playerCardView, @NonNull FrameLayout spotlightContainer,
      @NonNull PlayerView thumbVideoLayout, @NonNull RelativeLayout trendingContainer,
      @NonNull StyledTextView trendingPos, @NonNull AppCompatTextView tvSpotlight,
      @NonNull ImageButton unmute, @NonNull ProgressBar watchProgressbar,
      @NonNull ImageView widgetTypeIndicator) {
    this.rootView = rootView;
    this.cardViewTrendingMain = cardViewTrendingMain;
    this.continueWatchingDelete = continueWatchingDelete;
    this.headerLayout = headerLayout;
    this.iconSpotlight = iconSpotlight;
    this.imageCount = imageCount;
    this.itemRatingsHolder = itemRatingsHolder;
    this.linearLayoutSpotlight = linearLayoutSpotlight;
    this.mainFrameLayout = mainFrameLayout;
    this.newsItemSubline = newsItemSubline;
    this.newsWidgetImage = newsWidgetImage;
    this.newsWidgetbottomText = newsWidgetbottomText;
    this.newsWidgettopText = newsWidgettopText;
    this.playerCardView = playerCardView;
    this.spotlightContainer = spotlightContainer;
    this.thumbVideoLayout = thumbVideoLayout;
    this.trendingContainer = trendingContainer;
    this.trendingPos = trendingPos;
    this.tvSpotlight = tvSpotlight;
    this.unmute = unmute;
    this.watchProgressbar = watchProgressbar;
    this.widgetTypeIndicator = widgetTypeIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendingWigetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so the
    // root's own layout_ attributes are not applied through this overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendingWigetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the inflater from attaching it while still
    // letting parent supply layout params; when attachToParent is true, the root is appended as
    // the parent's last child.
    View root = inflater.inflate(R.layout.fragment_trending_wiget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendingWigetItemBinding bind(@NonNull View rootView) {
    // This variable tracks the current ID and is updated before every lookup, which lets the error
    // path name the exact view that was missing.
    int id;
    // Breaking out of this block is the only way to reach the code after it; a run in which every
    // lookup succeeds returns from inside the block.
    missingId: {
      id = R.id.cardViewTrendingMain;
      CardView cardViewTrendingMain = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTrendingMain == null) {
        break missingId;
      }

      id = R.id.continueWatching_delete;
      AppCompatImageView continueWatchingDelete = ViewBindings.findChildViewById(rootView, id);
      if (continueWatchingDelete == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.icon_spotlight;
      ImageView iconSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (iconSpotlight == null) {
        break missingId;
      }

      id = R.id.image_count;
      AppCompatTextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.item_ratings_holder;
      LinearLayout itemRatingsHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemRatingsHolder == null) {
        break missingId;
      }

      id = R.id.linearLayoutSpotlight;
      LinearLayout linearLayoutSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSpotlight == null) {
        break missingId;
      }

      id = R.id.main_frame_layout;
      ConstraintLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.news_item_subline;
      AppCompatTextView newsItemSubline = ViewBindings.findChildViewById(rootView, id);
      if (newsItemSubline == null) {
        break missingId;
      }

      id = R.id.news_widget_image;
      ImageView newsWidgetImage = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetImage == null) {
        break missingId;
      }

      id = R.id.news_widgetbottom_text;
      StyledTextView newsWidgetbottomText = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetbottomText == null) {
        break missingId;
      }

      id = R.id.news_widgettop_text;
      StyledTextView newsWidgettopText = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgettopText == null) {
        break missingId;
      }

      id = R.id.playerCardView;
      CardView playerCardView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardView == null) {
        break missingId;
      }

      id = R.id.spotlightContainer;
      FrameLayout spotlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (spotlightContainer == null) {
        break missingId;
      }

      id = R.id.thumb_video_layout;
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      id = R.id.trending_container;
      RelativeLayout trendingContainer = ViewBindings.findChildViewById(rootView, id);
      if (trendingContainer == null) {
        break missingId;
      }

      id = R.id.trending_pos;
      StyledTextView trendingPos = ViewBindings.findChildViewById(rootView, id);
      if (trendingPos == null) {
        break missingId;
      }

      id = R.id.tv_spotlight;
      AppCompatTextView tvSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotlight == null) {
        break missingId;
      }

      // Example: if the tree has every view up to tv_spotlight but lacks unmute, id equals
      // R.id.unmute when this break runs, and watch_progressbar and widget_type_indicator are
      // never searched for.
      id = R.id.unmute;
      ImageButton unmute = ViewBindings.findChildViewById(rootView, id);
      if (unmute == null) {
        break missingId;
      }

      id = R.id.watch_progressbar;
      ProgressBar watchProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (watchProgressbar == null) {
        break missingId;
      }

      id = R.id.widget_type_indicator;
      ImageView widgetTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (widgetTypeIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; bind accepts any View, so
      // passing a different root type fails here with ClassCastException after all 21 lookups have
      // succeeded.
      return new FragmentTrendingWigetItemBinding((RelativeLayout) rootView, cardViewTrendingMain,
          continueWatchingDelete, headerLayout, iconSpotlight, imageCount, itemRatingsHolder,
          linearLayoutSpotlight, mainFrameLayout, newsItemSubline, newsWidgetImage,
          newsWidgetbottomText, newsWidgettopText, playerCardView, spotlightContainer,
          thumbVideoLayout, trendingContainer, trendingPos, tvSpotlight, unmute, watchProgressbar,
          widgetTypeIndicator);
    }
    // getResourceName yields the "package:type/entry" form, such as "package:id/unmute"; it throws
    // Resources.NotFoundException when the ID is not in rootView's resources, and that exception
    // would then replace the message built here.
    String missingId = rootView.getResources().getResourceName(id);
    // The message goes to ErrorReporter3.report and is then thrown, so callers of bind and of both
    // inflate overloads never receive null.
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
