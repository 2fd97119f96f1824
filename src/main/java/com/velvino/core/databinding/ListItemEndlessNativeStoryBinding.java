package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.StyledTextView;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;
import com.cyratra.android.TBLClassicUnit;

import unnamed.ErrorReporter3;

@SuppressWarnings("all")
public final class ListItemEndlessNativeStoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnComments;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final RelativeLayout dfpTopLayout;

  @NonNull
  public final LinearLayout dividerLayout;

  /**
   * POBBannerView comes from the imported openwrap banner package; bind requires it like any other
   * child, so a layout without pobTopRectBanner never yields a binding.
   */
  @NonNull
  public final POBBannerView pobTopRectBanner;

  /**
   * HtmlTextview is a project view type; pubBy, storyImageCaption, storyImageExcerpt and
   * textCopyRight all use it.
   */
  @NonNull
  public final HtmlTextview pubBy;

  @NonNull
  public final StyledTextView pubCategoryName;

  @NonNull
  public final LinearLayout storyCaptionLayout;

  @NonNull
  public final HtmlTextview storyImageCaption;

  @NonNull
  public final HtmlTextview storyImageExcerpt;

  @NonNull
  public final FrameLayout storyImageVideoContainer;

  @NonNull
  public final LinearLayout storyLayout;

  @NonNull
  public final StyledTextView storyTitle;

  @NonNull
  public final LinearLayout taboolaMid;

  /**
   * TBLClassicUnit is an imported widget type and is required here too; if taboola_midwidget is
   * missing, bind reports that id.
   */
  @NonNull
  public final TBLClassicUnit taboolaMidwidget;

  @NonNull
  public final HtmlTextview textCopyRight;

  /**
   * The field name follows the layout id textView2 as it stands.
   */
  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final LinearLayout topAdsLayout;

  /**
   * Nineteen parameters, several sharing a type: six LinearLayouts and four HtmlTextviews, so
   * swapping two of them still compiles but binds the wrong views to the fields.
   */
  public ListItemEndlessNativeStoryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnComments, @NonNull LinearLayout detailContainer,
      @NonNull RelativeLayout dfpTopLayout, @NonNull LinearLayout dividerLayout,
      @NonNull POBBannerView pobTopRectBanner, @NonNull HtmlTextview pubBy,
      @NonNull StyledTextView pubCategoryName, @NonNull LinearLayout storyCaptionLayout,
      @NonNull HtmlTextview storyImageCaption, @NonNull HtmlTextview storyImageExcerpt,
      @NonNull FrameLayout storyImageVideoContainer, @NonNull LinearLayout storyLayout,
      @NonNull StyledTextView storyTitle, @NonNull LinearLayout taboolaMid,
      @NonNull TBLClassicUnit taboolaMidwidget, @NonNull HtmlTextview textCopyRight,
      @NonNull AppCompatTextView textView2, @NonNull LinearLayout topAdsLayout) {
    this.rootView = rootView;
    this.btnComments = btnComments;
    this.detailContainer = detailContainer;
    this.dfpTopLayout = dfpTopLayout;
    this.dividerLayout = dividerLayout;
    this.pobTopRectBanner = pobTopRectBanner;
    this.pubBy = pubBy;
    this.pubCategoryName = pubCategoryName;
    this.storyCaptionLayout = storyCaptionLayout;
    this.storyImageCaption = storyImageCaption;
    this.storyImageExcerpt = storyImageExcerpt;
    this.storyImageVideoContainer = storyImageVideoContainer;
    this.storyLayout = storyLayout;
    this.storyTitle = storyTitle;
    this.taboolaMid = taboolaMid;
    this.taboolaMidwidget = taboolaMidwidget;
    this.textCopyRight = textCopyRight;
    this.textView2 = textView2;
    this.topAdsLayout = topAdsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEndlessNativeStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is left detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEndlessNativeStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_endless_native_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEndlessNativeStoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups go from btnComments to top_ads_layout; if, say, pub_by and story_title are both
    // absent, pub_by comes first, so only pub_by is reported.
    missingId: {
      id = R.id.btnComments;
      // The assignment target fixes the expected type, so a view of another class at this id
      // throws ClassCastException instead of counting as missing.
      AppCompatButton btnComments = ViewBindings.findChildViewById(rootView, id);
      if (btnComments == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.dfp_top_layout;
      RelativeLayout dfpTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfpTopLayout == null) {
        break missingId;
      }

      id = R.id.dividerLayout;
      LinearLayout dividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayout == null) {
        break missingId;
      }

      id = R.id.pobTopRectBanner;
      POBBannerView pobTopRectBanner = ViewBindings.findChildViewById(rootView, id);
      if (pobTopRectBanner == null) {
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

      id = R.id.storyLayout;
      LinearLayout storyLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyLayout == null) {
        break missingId;
      }

      id = R.id.story_title;
      StyledTextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      id = R.id.taboola_mid;
      LinearLayout taboolaMid = ViewBindings.findChildViewById(rootView, id);
      if (taboolaMid == null) {
        break missingId;
      }

      id = R.id.taboola_midwidget;
      TBLClassicUnit taboolaMidwidget = ViewBindings.findChildViewById(rootView, id);
      if (taboolaMidwidget == null) {
        break missingId;
      }

      id = R.id.textCopyRight;
      HtmlTextview textCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (textCopyRight == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.top_ads_layout;
      LinearLayout topAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAdsLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; the arguments follow the constructor's
      // parameter order, so a reordered parameter list must be matched here.
      return new ListItemEndlessNativeStoryBinding((FrameLayout) rootView, btnComments,
          detailContainer, dfpTopLayout, dividerLayout, pobTopRectBanner, pubBy, pubCategoryName,
          storyCaptionLayout, storyImageCaption, storyImageExcerpt, storyImageVideoContainer,
          storyLayout, storyTitle, taboolaMid, taboolaMidwidget, textCopyRight, textView2,
          topAdsLayout);
    }
    // getResourceName gives the package:type/entry form of the failing id for the report message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
