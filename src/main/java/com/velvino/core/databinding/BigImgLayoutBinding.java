/*
 * Binds the big_img_layout resource, a CardView root holding an AppCompatImageView, top and bottom
 * headline StyledTextViews, a media3 PlayerView, two ImageViews, a plain gap View and several
 * Linear, Relative and Frame layouts. The inflate overloads create the root and delegate to bind.
 * bind resolves fourteen children in field order and takes the root itself as mainBigimagelayout.
 * When a child is absent, bind reports the first missing id through ErrorReporter3 and then throws
 * a NullPointerException carrying the same message, so a caller never receives a partial or null
 * binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class BigImgLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bigPhotoLayout;

  @NonNull
  public final StyledTextView headlineBottom;

  @NonNull
  public final LinearLayout headlineBottomLinearlayout;

  /**
   * headlineGap is typed as a plain View, so any widget carrying the headline_gap id satisfies the
   * lookup.
   */
  @NonNull
  public final View headlineGap;

  @NonNull
  public final StyledTextView headlineTop;

  @NonNull
  public final LinearLayout headlineTopLinearlayout;

  @NonNull
  public final ImageView iconSpotlight;

  /**
   * Exposes the root under its own name; bind passes the same CardView for both this field and
   * rootView.
   */
  @NonNull
  public final CardView mainBigimagelayout;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final StyledTextView newsBigimageBottomText;

  @NonNull
  public final RelativeLayout newsBigimageCardLayout;

  @NonNull
  public final AppCompatImageView newsBigimageImage;

  @NonNull
  public final StyledTextView newsBigimageTopText;

  @NonNull
  public final PlayerView thumbVideoLayout;

  @NonNull
  public final ImageView widgetTypeIndicator;

  /**
   * Stores the views as given. bind is where their presence under one root is checked, so direct
   * callers of this constructor get no validation.
   */
  public BigImgLayoutBinding(@NonNull CardView rootView, @NonNull LinearLayout bigPhotoLayout,
      @NonNull StyledTextView headlineBottom,
      @NonNull LinearLayout headlineBottomLinearlayout, @NonNull View headlineGap,
      @NonNull StyledTextView headlineTop, @NonNull LinearLayout headlineTopLinearlayout,
      @NonNull ImageView iconSpotlight, @NonNull CardView mainBigimagelayout,
      @NonNull FrameLayout mainFrameLayout, @NonNull StyledTextView newsBigimageBottomText,
      @NonNull RelativeLayout newsBigimageCardLayout, @NonNull AppCompatImageView newsBigimageImage,
      @NonNull StyledTextView newsBigimageTopText, @NonNull PlayerView thumbVideoLayout,
      @NonNull ImageView widgetTypeIndicator) {
    this.rootView = rootView;
    this.bigPhotoLayout = bigPhotoLayout;
    this.headlineBottom = headlineBottom;
    this.headlineBottomLinearlayout = headlineBottomLinearlayout;
    this.headlineGap = headlineGap;
    this.headlineTop = headlineTop;
    this.headlineTopLinearlayout = headlineTopLinearlayout;
    this.iconSpotlight = iconSpotlight;
    this.mainBigimagelayout = mainBigimagelayout;
    this.mainFrameLayout = mainFrameLayout;
    this.newsBigimageBottomText = newsBigimageBottomText;
    this.newsBigimageCardLayout = newsBigimageCardLayout;
    this.newsBigimageImage = newsBigimageImage;
    this.newsBigimageTopText = newsBigimageTopText;
    this.thumbVideoLayout = thumbVideoLayout;
    this.widgetTypeIndicator = widgetTypeIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BigImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent is used for layout params only. A true attachToParent then
    // adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.big_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigImgLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order and stop at the first miss, so only one missing id is reported
      // even if several are absent.
      id = R.id.bigPhoto_layout;
      LinearLayout bigPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigPhotoLayout == null) {
        break missingId;
      }

      id = R.id.headline_bottom;
      StyledTextView headlineBottom = ViewBindings.findChildViewById(rootView, id);
      if (headlineBottom == null) {
        break missingId;
      }

      id = R.id.headlineBottomLinearlayout;
      LinearLayout headlineBottomLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (headlineBottomLinearlayout == null) {
        break missingId;
      }

      id = R.id.headline_gap;
      View headlineGap = ViewBindings.findChildViewById(rootView, id);
      if (headlineGap == null) {
        break missingId;
      }

      id = R.id.headline_top;
      StyledTextView headlineTop = ViewBindings.findChildViewById(rootView, id);
      if (headlineTop == null) {
        break missingId;
      }

      id = R.id.headlineTopLinearlayout;
      LinearLayout headlineTopLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (headlineTopLinearlayout == null) {
        break missingId;
      }

      id = R.id.icon_spotlight;
      ImageView iconSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (iconSpotlight == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, since ViewBindings.findChildViewById
      // searches the root's descendants and not the root. This step does not touch id, so a miss
      // at main_frame_layout still reports main_frame_layout.
      CardView mainBigimagelayout = (CardView) rootView;

      id = R.id.main_frame_layout;
      FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.news_bigimage_bottom_text;
      StyledTextView newsBigimageBottomText = ViewBindings.findChildViewById(rootView, id);
      if (newsBigimageBottomText == null) {
        break missingId;
      }

      id = R.id.news_bigimage_CardLayout;
      RelativeLayout newsBigimageCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsBigimageCardLayout == null) {
        break missingId;
      }

      id = R.id.news_bigimage_image;
      AppCompatImageView newsBigimageImage = ViewBindings.findChildViewById(rootView, id);
      if (newsBigimageImage == null) {
        break missingId;
      }

      id = R.id.news_bigimage_top_text;
      StyledTextView newsBigimageTopText = ViewBindings.findChildViewById(rootView, id);
      if (newsBigimageTopText == null) {
        break missingId;
      }

      id = R.id.thumb_video_layout;
      // findChildViewById returns a generic type, so a view with this id that is not a PlayerView
      // fails with ClassCastException on assignment instead of being reported.
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      id = R.id.widget_type_indicator;
      ImageView widgetTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (widgetTypeIndicator == null) {
        break missingId;
      }

      return new BigImgLayoutBinding((CardView) rootView, bigPhotoLayout, headlineBottom,
          headlineBottomLinearlayout, headlineGap, headlineTop, headlineTopLinearlayout,
          iconSpotlight, mainBigimagelayout, mainFrameLayout, newsBigimageBottomText,
          newsBigimageCardLayout, newsBigimageImage, newsBigimageTopText, thumbVideoLayout,
          widgetTypeIndicator);
    }
    // id holds the first absent view. For example, if news_bigimage_image is missing, the ten
    // lookups before it pass and the message names news_bigimage_image in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // After reporting, bind throws instead of returning, so callers of either inflate overload see
    // this exception rather than a null holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
