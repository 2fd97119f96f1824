/*
 * Binds the views of the opinion_blog_native_fragment layout to typed public fields, so callers
 * reach them without repeated lookups. Both inflate methods end in bind, and callers holding an
 * already inflated root can call bind directly. bind looks up each child id in a fixed order and
 * builds the binding only when every lookup succeeds. The top_ads_layout child is stored as its
 * own TopAdsLayoutBinding rather than as a raw view. All fields are final and set once in the
 * constructor.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.RoundedNetworkImageView;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class OpinionBlogNativeFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with the RelativeLayout
   * type that bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout authorDetailContainer;

  @NonNull
  public final RoundedNetworkImageView authorImage;

  @NonNull
  public final StyledTextView category;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final View navDivider;

  @NonNull
  public final StyledTextView opinionAuthor;

  @NonNull
  public final StyledTextView opinionDesignation;

  @NonNull
  public final StyledTextView opinionTitle;

  @NonNull
  public final FrameLayout taboolaLoaderContainer;

  @NonNull
  public final ProgressBar taboolaProgressBar;

  /**
   * Holds the binding built for the included top ads layout rather than its raw root view.
   */
  @NonNull
  public final TopAdsLayoutBinding topAdsLayout;

  /**
   * Only stores views that have already been found and performs no checks of its own, so bind is
   * what makes sure each argument exists.
   */
  public OpinionBlogNativeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout authorDetailContainer, @NonNull RoundedNetworkImageView authorImage,
      @NonNull StyledTextView category, @NonNull LinearLayout detailContainer,
      @NonNull View navDivider, @NonNull StyledTextView opinionAuthor,
      @NonNull StyledTextView opinionDesignation, @NonNull StyledTextView opinionTitle,
      @NonNull FrameLayout taboolaLoaderContainer, @NonNull ProgressBar taboolaProgressBar,
      @NonNull TopAdsLayoutBinding topAdsLayout) {
    this.rootView = rootView;
    this.authorDetailContainer = authorDetailContainer;
    this.authorImage = authorImage;
    this.category = category;
    this.detailContainer = detailContainer;
    this.navDivider = navDivider;
    this.opinionAuthor = opinionAuthor;
    this.opinionDesignation = opinionDesignation;
    this.opinionTitle = opinionTitle;
    this.taboolaLoaderContainer = taboolaLoaderContainer;
    this.taboolaProgressBar = taboolaProgressBar;
    this.topAdsLayout = topAdsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpinionBlogNativeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpinionBlogNativeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root
    // itself, which bind needs; the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.opinion_blog_native_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpinionBlogNativeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that failed; for
    // example, if author_image is absent, the block exits with id equal to R.id.author_image and
    // the container found before it is dropped.
    missingId: {
      id = R.id.author_detail_container;
      RelativeLayout authorDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorDetailContainer == null) {
        break missingId;
      }

      id = R.id.author_image;
      RoundedNetworkImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.category;
      StyledTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.nav_divider;
      View navDivider = ViewBindings.findChildViewById(rootView, id);
      if (navDivider == null) {
        break missingId;
      }

      id = R.id.opinion_author;
      StyledTextView opinionAuthor = ViewBindings.findChildViewById(rootView, id);
      if (opinionAuthor == null) {
        break missingId;
      }

      id = R.id.opinion_designation;
      StyledTextView opinionDesignation = ViewBindings.findChildViewById(rootView, id);
      if (opinionDesignation == null) {
        break missingId;
      }

      id = R.id.opinion_title;
      StyledTextView opinionTitle = ViewBindings.findChildViewById(rootView, id);
      if (opinionTitle == null) {
        break missingId;
      }

      id = R.id.taboola_loader_container;
      FrameLayout taboolaLoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (taboolaLoaderContainer == null) {
        break missingId;
      }

      id = R.id.taboola_progress_bar;
      ProgressBar taboolaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taboolaProgressBar == null) {
        break missingId;
      }

      id = R.id.top_ads_layout;
      // Looked up as a plain View because it is handed to TopAdsLayoutBinding.bind instead of
      // being stored directly.
      View topAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAdsLayout == null) {
        break missingId;
      }
      TopAdsLayoutBinding binding_topAdsLayout = TopAdsLayoutBinding.bind(topAdsLayout);

      // Reached only when all eleven lookups succeeded; the root cast requires the layout root to
      // be a RelativeLayout.
      return new OpinionBlogNativeFragmentBinding((RelativeLayout) rootView, authorDetailContainer,
          authorImage, category, detailContainer, navDivider, opinionAuthor, opinionDesignation,
          opinionTitle, taboolaLoaderContainer, taboolaProgressBar, binding_topAdsLayout);
    }
    // Only a break reaches here; the id is turned into its full resource name so the report names
    // the missing view, and null is returned after reporting.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
