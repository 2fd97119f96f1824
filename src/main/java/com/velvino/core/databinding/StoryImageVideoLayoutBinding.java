/*
 * Wraps the story_image_video_layout layout, a LinearLayout root holding several HtmlTextview and
 * StyledTextView text fields, image views, containers, a POBBannerView and a nested included
 * layout. bind looks up fifteen required children by ID in a fixed order. The included
 * dfp_ads_layout is bound through DfpTopWidgetBinding.bind, so callers reach it as a nested
 * binding rather than a plain view. The inflate overloads inflate the layout and delegate to bind,
 * and a missing child makes bind report its resource name and return null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.StyledTextView;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import unnamed.ErrorReporter3;

public final class StoryImageVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adFreeContainerStoryImage;

  @NonNull
  public final TextView adFreeMsgStory;

  @NonNull
  public final AppCompatImageView adFreeStoryImage;

  /**
   * Holds a DfpTopWidgetBinding rather than a View, because bind wraps the view found under
   * dfp_ads_layout with that binding class before building this object.
   */
  @NonNull
  public final DfpTopWidgetBinding dfpAdsLayout;

  @NonNull
  public final ConstraintLayout dfpLayoutBelowImage;

  @NonNull
  public final POBBannerView pobTopRectBannerBelowImage;

  @NonNull
  public final HtmlTextview pubBy;

  @NonNull
  public final StyledTextView pubCategoryName;

  @NonNull
  public final LinearLayout storyCaptionLayout;

  @NonNull
  public final AppCompatImageView storyDatafyLogo;

  @NonNull
  public final HtmlTextview storyImageCaption;

  @NonNull
  public final HtmlTextview storyImageExcerpt;

  @NonNull
  public final FrameLayout storyImageVideoContainer;

  @NonNull
  public final StyledTextView storyTitle;

  @NonNull
  public final HtmlTextview textCopyRight;

  public StoryImageVideoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adFreeContainerStoryImage, @NonNull TextView adFreeMsgStory,
      @NonNull AppCompatImageView adFreeStoryImage, @NonNull DfpTopWidgetBinding dfpAdsLayout,
      @NonNull ConstraintLayout dfpLayoutBelowImage,
      @NonNull POBBannerView pobTopRectBannerBelowImage, @NonNull HtmlTextview pubBy,
      @NonNull StyledTextView pubCategoryName, @NonNull LinearLayout storyCaptionLayout,
      @NonNull AppCompatImageView storyDatafyLogo, @NonNull HtmlTextview storyImageCaption,
      @NonNull HtmlTextview storyImageExcerpt, @NonNull FrameLayout storyImageVideoContainer,
      @NonNull StyledTextView storyTitle, @NonNull HtmlTextview textCopyRight) {
    this.rootView = rootView;
    this.adFreeContainerStoryImage = adFreeContainerStoryImage;
    this.adFreeMsgStory = adFreeMsgStory;
    this.adFreeStoryImage = adFreeStoryImage;
    this.dfpAdsLayout = dfpAdsLayout;
    this.dfpLayoutBelowImage = dfpLayoutBelowImage;
    this.pobTopRectBannerBelowImage = pobTopRectBannerBelowImage;
    this.pubBy = pubBy;
    this.pubCategoryName = pubCategoryName;
    this.storyCaptionLayout = storyCaptionLayout;
    this.storyDatafyLogo = storyDatafyLogo;
    this.storyImageCaption = storyImageCaption;
    this.storyImageExcerpt = storyImageExcerpt;
    this.storyImageVideoContainer = storyImageVideoContainer;
    this.storyTitle = storyTitle;
    this.textCopyRight = textCopyRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryImageVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryImageVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachToParent true adds the root to parent below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.story_image_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryImageVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are searched in this order, and the first null lookup ends bind; if
      // ad_free_msg_story and story_title are both missing, id still holds ad_free_msg_story when
      // the block is left, so only that name is reported.
      id = R.id.ad_free_container_story_image;
      LinearLayout adFreeContainerStoryImage = ViewBindings.findChildViewById(rootView, id);
      if (adFreeContainerStoryImage == null) {
        break missingId;
      }

      id = R.id.ad_free_msg_story;
      TextView adFreeMsgStory = ViewBindings.findChildViewById(rootView, id);
      if (adFreeMsgStory == null) {
        break missingId;
      }

      id = R.id.ad_free_story_image;
      AppCompatImageView adFreeStoryImage = ViewBindings.findChildViewById(rootView, id);
      if (adFreeStoryImage == null) {
        break missingId;
      }

      id = R.id.dfp_ads_layout;
      // The included layout is found as a plain View here because it is wrapped by its own binding
      // class on the next step.
      View dfpAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfpAdsLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the included root was found, and its result goes to the
      // constructor unchanged.
      DfpTopWidgetBinding binding_dfpAdsLayout = DfpTopWidgetBinding.bind(dfpAdsLayout);

      id = R.id.dfp_layout_below_image;
      ConstraintLayout dfpLayoutBelowImage = ViewBindings.findChildViewById(rootView, id);
      if (dfpLayoutBelowImage == null) {
        break missingId;
      }

      // POBBannerView comes from an imported library, and it is found and cast like any other
      // child, so the layout must declare that exact class, or a subclass, for this ID.
      id = R.id.pobTopRectBannerBelowImage;
      POBBannerView pobTopRectBannerBelowImage = ViewBindings.findChildViewById(rootView, id);
      if (pobTopRectBannerBelowImage == null) {
        break missingId;
      }

      id = R.id.pub_by;
      HtmlTextview pubBy = ViewBindings.findChildViewById(rootView, id);
      if (pubBy == null) {
        break missingId;
      }

      id = R.id.pub_category_name;
      StyledTextView pubCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (pubCategoryName == null) {
        break missingId;
      }

      id = R.id.story_caption_layout;
      LinearLayout storyCaptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyCaptionLayout == null) {
        break missingId;
      }

      id = R.id.storyDatafyLogo;
      AppCompatImageView storyDatafyLogo = ViewBindings.findChildViewById(rootView, id);
      if (storyDatafyLogo == null) {
        break missingId;
      }

      id = R.id.story_image_caption;
      HtmlTextview storyImageCaption = ViewBindings.findChildViewById(rootView, id);
      if (storyImageCaption == null) {
        break missingId;
      }

      id = R.id.story_image_excerpt;
      HtmlTextview storyImageExcerpt = ViewBindings.findChildViewById(rootView, id);
      if (storyImageExcerpt == null) {
        break missingId;
      }

      id = R.id.story_image_video_container;
      FrameLayout storyImageVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyImageVideoContainer == null) {
        break missingId;
      }

      id = R.id.story_title;
      StyledTextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      id = R.id.textCopyRight;
      HtmlTextview textCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (textCopyRight == null) {
        break missingId;
      }

      // Only here is the root cast to LinearLayout, so a root of another type throws
      // ClassCastException after all fifteen lookups have succeeded rather than being reported as
      // a missing view.
      return new StoryImageVideoLayoutBinding((LinearLayout) rootView, adFreeContainerStoryImage,
          adFreeMsgStory, adFreeStoryImage, binding_dfpAdsLayout, dfpLayoutBelowImage,
          pobTopRectBannerBelowImage, pubBy, pubCategoryName, storyCaptionLayout, storyDatafyLogo,
          storyImageCaption, storyImageExcerpt, storyImageVideoContainer, storyTitle, textCopyRight);
    }
    // A required child view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name resolved just above, in package:id/entry form, so the
    // report identifies which of the fifteen required children was absent.
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
