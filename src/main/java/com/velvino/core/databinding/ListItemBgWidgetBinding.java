/*
 * Holds typed references to the seventeen required child views of an inflated list_item_bg_widget
 * row, whose root is a RelativeLayout. Either inflate overload inflates the layout unattached,
 * optionally adds it to the given parent, and hands the root to bind. bind looks up each child by
 * ID in a fixed order inside a labeled block. The first absent ID breaks out of that block, and
 * its resource name is passed to ErrorReporter3.throwNullPointer. Only when all seventeen are
 * found does bind cast the root and call the constructor, which merely stores the references.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class ListItemBgWidgetBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.cardView. playerCardView is a second, separate CardView under its own ID.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconSpotlight;

  @NonNull
  public final AppCompatTextView imageCount;

  @NonNull
  public final LinearLayout itemRatingsHolder;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final LinearLayout linearLayoutSpotlight;

  /**
   * Declared as ConstraintLayout, so the view with ID main_frame_layout must be a ConstraintLayout
   * or a subclass, or bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final ConstraintLayout mainFrameLayout;

  @NonNull
  public final AppCompatTextView newsItemSubline;

  @NonNull
  public final ImageView newsWidgetImage;

  @NonNull
  public final CardView playerCardView;

  @NonNull
  public final FrameLayout spotlightContainer;

  @NonNull
  public final StyledTextView storyTitle;

  @NonNull
  public final PlayerView thumbVideoLayout;

  /**
   * A RelativeLayout found among the root's descendants. Although it shares the root's class, the
   * child search never returns the root itself, so this is always a different view.
   */
  @NonNull
  public final RelativeLayout trendingContainer;

  @NonNull
  public final AppCompatTextView tvSpotlight;

  /**
   * An ImageButton; like every field here it is only a reference, and this class attaches no
   * listener to it.
   */
  @NonNull
  public final ImageButton unmute;

  /**
   * Assigns the eighteen arguments without checks. Several share a type: two CardViews, three
   * LinearLayouts, three ImageViews and three AppCompatTextViews. Swapping two arguments of the
   * same type still compiles but binds the wrong view to a field, so the order must match the
   * parameter list exactly.
   */
  public ListItemBgWidgetBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout headerLayout, @NonNull ImageView iconSpotlight,
      @NonNull AppCompatTextView imageCount, @NonNull LinearLayout itemRatingsHolder,
      @NonNull ImageView ivMain, @NonNull LinearLayout linearLayoutSpotlight,
      @NonNull ConstraintLayout mainFrameLayout, @NonNull AppCompatTextView newsItemSubline,
      @NonNull ImageView newsWidgetImage, @NonNull CardView playerCardView,
      @NonNull FrameLayout spotlightContainer, @NonNull StyledTextView storyTitle,
      @NonNull PlayerView thumbVideoLayout, @NonNull RelativeLayout trendingContainer,
      @NonNull AppCompatTextView tvSpotlight, @NonNull ImageButton unmute) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.headerLayout = headerLayout;
    this.iconSpotlight = iconSpotlight;
    this.imageCount = imageCount;
    this.itemRatingsHolder = itemRatingsHolder;
    this.ivMain = ivMain;
    this.linearLayoutSpotlight = linearLayoutSpotlight;
    this.mainFrameLayout = mainFrameLayout;
    this.newsItemSubline = newsItemSubline;
    this.newsWidgetImage = newsWidgetImage;
    this.playerCardView = playerCardView;
    this.spotlightContainer = spotlightContainer;
    this.storyTitle = storyTitle;
    this.thumbVideoLayout = thumbVideoLayout;
    this.trendingContainer = trendingContainer;
    this.tvSpotlight = tvSpotlight;
    this.unmute = unmute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBgWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, for callers that add the root to a container themselves;
    // layout_ attributes on the root are then not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBgWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching, because an attached inflate returns the parent
    // instead of the new root. Passing the parent still gives the root matching layout params.
    View root = inflater.inflate(R.layout.list_item_bg_widget, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBgWidgetBinding bind(@NonNull View rootView) {
    // Tracks the ID under test, so after a failed lookup it names the first missing view in lookup
    // order.
    int id;
    missingId: {
      id = R.id.cardView;
      // findChildViewById returns null for a root that is not a ViewGroup, so such a root fails on
      // this first ID. The result is cast to the variable's type, so a view of the wrong class
      // throws ClassCastException at the lookup.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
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

      id = R.id.story_title;
      StyledTextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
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

      id = R.id.tv_spotlight;
      AppCompatTextView tvSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotlight == null) {
        break missingId;
      }

      id = R.id.unmute;
      ImageButton unmute = ViewBindings.findChildViewById(rootView, id);
      if (unmute == null) {
        break missingId;
      }

      // The root is cast only here, after all seventeen lookups succeed, so a root that is not a
      // RelativeLayout passes every ID check and then throws ClassCastException.
      return new ListItemBgWidgetBinding((RelativeLayout) rootView, cardView, headerLayout,
          iconSpotlight, imageCount, itemRatingsHolder, ivMain, linearLayoutSpotlight,
          mainFrameLayout, newsItemSubline, newsWidgetImage, playerCardView, spotlightContainer,
          storyTitle, thumbVideoLayout, trendingContainer, tvSpotlight, unmute);
    }
    // Converts the numeric ID into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the call above returns normally, and then callers get null.
    return null;
  }
}
