/*
 * Inflates widget_featured and binds its LinearLayout root to sixteen public view references:
 * fifteen children found by ID plus featuredLinearLayout, which is the root itself. The inflate
 * overloads create the tree and hand it to bind, which walks the IDs in declaration order and, at
 * the first one not found, reports its resource name through ErrorReporter3 and returns null;
 * otherwise every found view goes to the constructor, which only stores them. The layout mixes
 * classic widgets, a media3 PlayerView for video, a CardView around it and a ComposeView, all
 * reached through the same generic lookup whose result type comes from the receiving variable.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class WidgetFeaturedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledTextView featuredImgDescription;

  @NonNull
  public final StyledTextView featuredImgTitle;

  @NonNull
  public final LinearLayout featuredLinearLayout;

  @NonNull
  public final StyledTextView featuredSlugTitle;

  @NonNull
  public final LinearLayout headlineBottomLinearlayout;

  @NonNull
  public final ImageView iconSpotlight;

  @NonNull
  public final ConstraintLayout mainFeaturedlayout;

  @NonNull
  public final ConstraintLayout mainFrameLayout;

  @NonNull
  public final AppCompatImageView newsFeaturedImage;

  @NonNull
  public final AppCompatTextView newsItemSubline;

  @NonNull
  public final CardView playerCardView;

  @NonNull
  public final PlayerView thumbVideoLayout;

  @NonNull
  public final ImageButton unmute;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final ComposeView widgetHeader;

  @NonNull
  public final ImageView widgetTypeIndicator;

  public WidgetFeaturedBinding(@NonNull LinearLayout rootView,
      @NonNull StyledTextView featuredImgDescription, @NonNull StyledTextView featuredImgTitle,
      @NonNull LinearLayout featuredLinearLayout, @NonNull StyledTextView featuredSlugTitle,
      @NonNull LinearLayout headlineBottomLinearlayout, @NonNull ImageView iconSpotlight,
      @NonNull ConstraintLayout mainFeaturedlayout, @NonNull ConstraintLayout mainFrameLayout,
      @NonNull AppCompatImageView newsFeaturedImage, @NonNull AppCompatTextView newsItemSubline,
      @NonNull CardView playerCardView, @NonNull PlayerView thumbVideoLayout,
      @NonNull ImageButton unmute, @NonNull View viewSeparator,
      @NonNull ComposeView widgetHeader, @NonNull ImageView widgetTypeIndicator) {
    this.rootView = rootView;
    this.featuredImgDescription = featuredImgDescription;
    this.featuredImgTitle = featuredImgTitle;
    this.featuredLinearLayout = featuredLinearLayout;
    this.featuredSlugTitle = featuredSlugTitle;
    this.headlineBottomLinearlayout = headlineBottomLinearlayout;
    this.iconSpotlight = iconSpotlight;
    this.mainFeaturedlayout = mainFeaturedlayout;
    this.mainFrameLayout = mainFrameLayout;
    this.newsFeaturedImage = newsFeaturedImage;
    this.newsItemSubline = newsItemSubline;
    this.playerCardView = playerCardView;
    this.thumbVideoLayout = thumbVideoLayout;
    this.unmute = unmute;
    this.viewSeparator = viewSeparator;
    this.widgetHeader = widgetHeader;
    this.widgetTypeIndicator = widgetTypeIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFeaturedBinding bind(@NonNull View rootView) {
    // Returns the binding once every required child is found; otherwise reports the first missing ID.
    int id;
    // Fifteen ID lookups run in field order, each first storing its ID in id, so the failure path
    // reports the first absent child only; if both unmute and view_separator are missing, only
    // unmute is named.
    missingId: {
      id = R.id.featured_img_description;
      StyledTextView featuredImgDescription = ViewBindings.findChildViewById(rootView, id);
      if (featuredImgDescription == null) {
        break missingId;
      }

      id = R.id.featured_img_title;
      StyledTextView featuredImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredImgTitle == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root is cast directly instead of
      // searched for; id is not reassigned because this step cannot fail.
      LinearLayout featuredLinearLayout = (LinearLayout) rootView;

      id = R.id.featured_slug_title;
      StyledTextView featuredSlugTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredSlugTitle == null) {
        break missingId;
      }

      id = R.id.headlineBottomLinearlayout;
      LinearLayout headlineBottomLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (headlineBottomLinearlayout == null) {
        break missingId;
      }

      id = R.id.icon_spotlight;
      ImageView iconSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (iconSpotlight == null) {
        break missingId;
      }

      id = R.id.main_featuredlayout;
      // Two ConstraintLayout children are required here and on the next lookup, each under its own
      // ID.
      ConstraintLayout mainFeaturedlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFeaturedlayout == null) {
        break missingId;
      }

      id = R.id.main_frame_layout;
      ConstraintLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.news_featured_image;
      AppCompatImageView newsFeaturedImage = ViewBindings.findChildViewById(rootView, id);
      if (newsFeaturedImage == null) {
        break missingId;
      }

      id = R.id.news_item_subline;
      AppCompatTextView newsItemSubline = ViewBindings.findChildViewById(rootView, id);
      if (newsItemSubline == null) {
        break missingId;
      }

      id = R.id.playerCardView;
      CardView playerCardView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardView == null) {
        break missingId;
      }

      id = R.id.thumb_video_layout;
      // A view with this ID that is not a PlayerView fails the assignment with ClassCastException
      // rather than taking the missing-ID path.
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      id = R.id.unmute;
      ImageButton unmute = ViewBindings.findChildViewById(rootView, id);
      if (unmute == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      id = R.id.widget_type_indicator;
      ImageView widgetTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (widgetTypeIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, the same one featuredLinearLayout received.
      return new WidgetFeaturedBinding((LinearLayout) rootView, featuredImgDescription,
          featuredImgTitle, featuredLinearLayout, featuredSlugTitle, headlineBottomLinearlayout,
          iconSpotlight, mainFeaturedlayout, mainFrameLayout, newsFeaturedImage, newsItemSubline,
          playerCardView, thumbVideoLayout, unmute, viewSeparator, widgetHeader,
          widgetTypeIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    // The caller gets null after the report, not a binding with some fields empty.
    return null;
  }
}
