/*
 * Binds the fragment_photo_gallery layout, whose root is a NestedScrollView, to fifteen typed view
 * references. inflate builds the view tree from the layout resource without attaching it, adds it
 * to the parent only on request, and passes the root to bind. bind looks up each view by ID under
 * the root in a fixed order. It builds the holder only when all fifteen are found; on the first
 * miss it reports that ID's resource name and returns null. Every field is final, so a binding
 * never changes which views it points to.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;

import unnamed.ErrorReporter3;

/**
 * Holds the scroll root and the views found under it, from the two layout barriers through the tab
 * strip, the pager, the caption texts and the ad container.
 */
public final class FragmentPhotoGalleryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Barriers are bound like any other child, so a layout without them fails bind even though the
   * fields are rarely touched directly.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView exploreGallery;

  @NonNull
  public final ConstraintLayout galleryCaptionContainer;

  @NonNull
  public final AppCompatTextView photoCount;

  /**
   * Both the description and the title fields use the custom HtmlTextview type. The layout must
   * declare that same class at these IDs, or the typed lookup result will not match.
   */
  @NonNull
  public final HtmlTextview photoDesc;

  @NonNull
  public final ImageView photoImgView;

  @NonNull
  public final TextView photoMainTitle;

  @NonNull
  public final HtmlTextview photoSource;

  @NonNull
  public final HtmlTextview photoTitle;

  @NonNull
  public final TabLayout slidingTab;

  @NonNull
  public final FrameLayout tabLayout;

  @NonNull
  public final LinearLayout topAdsLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Takes the views in the order bind finds them and stores each reference unchanged. Callers that
   * skip bind must supply non-null views themselves.
   */
  public FragmentPhotoGalleryBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView exploreGallery, @NonNull ConstraintLayout galleryCaptionContainer,
      @NonNull AppCompatTextView photoCount, @NonNull HtmlTextview photoDesc,
      @NonNull ImageView photoImgView, @NonNull TextView photoMainTitle,
      @NonNull HtmlTextview photoSource, @NonNull HtmlTextview photoTitle,
      @NonNull TabLayout slidingTab, @NonNull FrameLayout tabLayout,
      @NonNull LinearLayout topAdsLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.contentLayout = contentLayout;
    this.exploreGallery = exploreGallery;
    this.galleryCaptionContainer = galleryCaptionContainer;
    this.photoCount = photoCount;
    this.photoDesc = photoDesc;
    this.photoImgView = photoImgView;
    this.photoMainTitle = photoMainTitle;
    this.photoSource = photoSource;
    this.photoTitle = photoTitle;
    this.slidingTab = slidingTab;
    this.tabLayout = tabLayout;
    this.topAdsLayout = topAdsLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a given parent only supplies layout parameters. Any
    // attaching happens in the next step, after the tree exists.
    View root = inflater.inflate(R.layout.fragment_photo_gallery, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // Each lookup first stores its ID in id, so that when the block is left early, id names the
    // view that was not found.
    missingId: {
      // Lookups run in alphabetical order of the field names. If both photoDesc and viewpager were
      // absent, bind would stop at photoDesc and report only that ID.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.exploreGallery;
      TextView exploreGallery = ViewBindings.findChildViewById(rootView, id);
      if (exploreGallery == null) {
        break missingId;
      }

      id = R.id.gallery_caption_container;
      ConstraintLayout galleryCaptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (galleryCaptionContainer == null) {
        break missingId;
      }

      id = R.id.photo_count;
      AppCompatTextView photoCount = ViewBindings.findChildViewById(rootView, id);
      if (photoCount == null) {
        break missingId;
      }

      id = R.id.photoDesc;
      HtmlTextview photoDesc = ViewBindings.findChildViewById(rootView, id);
      if (photoDesc == null) {
        break missingId;
      }

      id = R.id.photo_img_view;
      ImageView photoImgView = ViewBindings.findChildViewById(rootView, id);
      if (photoImgView == null) {
        break missingId;
      }

      id = R.id.photo_main_title;
      TextView photoMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoMainTitle == null) {
        break missingId;
      }

      id = R.id.photo_source;
      HtmlTextview photoSource = ViewBindings.findChildViewById(rootView, id);
      if (photoSource == null) {
        break missingId;
      }

      id = R.id.photoTitle;
      HtmlTextview photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.sliding_tab;
      TabLayout slidingTab = ViewBindings.findChildViewById(rootView, id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      FrameLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_ads_layout;
      LinearLayout topAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAdsLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root throws
      // ClassCastException instead of reporting a missing view.
      return new FragmentPhotoGalleryBinding((NestedScrollView) rootView, barrier1, barrier2,
          contentLayout, exploreGallery, galleryCaptionContainer, photoCount, photoDesc,
          photoImgView, photoMainTitle, photoSource, photoTitle, slidingTab, tabLayout,
          topAdsLayout, viewpager);
    }
    // Resolves the saved numeric ID to its package:type/entry name for the report message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // This path yields null after the report, so a caller that goes straight on to use a field
    // gets a NullPointerException there.
    return null;
  }
}
