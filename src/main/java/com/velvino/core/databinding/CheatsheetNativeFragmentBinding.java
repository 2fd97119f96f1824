/*
 * Binds the cheatsheet_native_fragment layout, whose LinearLayout root holds labels, progress
 * bars, a container and two included sub-layouts. bind finds each child in a fixed order. For the
 * two included layouts it wraps the view it finds in that layout's own binding through
 * StoryImageVideoLayoutBinding.bind and TopAdsLayoutBinding.bind. Callers therefore reach the
 * inner views through storyImgView and topAdsLayout rather than through raw views. inflate creates
 * the tree and passes it to bind.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class CheatsheetNativeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledTextView customLabel;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final StyledTextView excerptText;

  @NonNull
  public final ProgressBar loader;

  /**
   * A nested binding rather than a view; its root is the view found under R.id.story_img_view.
   */
  @NonNull
  public final StoryImageVideoLayoutBinding storyImgView;

  @NonNull
  public final FrameLayout taboolaLoaderContainer;

  @NonNull
  public final ProgressBar taboolaProgressBar;

  /**
   * A nested binding whose root is the view found under R.id.top_ads_layout.
   */
  @NonNull
  public final TopAdsLayoutBinding topAdsLayout;

  public CheatsheetNativeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull StyledTextView customLabel, @NonNull LinearLayout detailContainer,
      @NonNull StyledTextView excerptText, @NonNull ProgressBar loader,
      @NonNull StoryImageVideoLayoutBinding storyImgView,
      @NonNull FrameLayout taboolaLoaderContainer, @NonNull ProgressBar taboolaProgressBar,
      @NonNull TopAdsLayoutBinding topAdsLayout) {
    this.rootView = rootView;
    this.customLabel = customLabel;
    this.detailContainer = detailContainer;
    this.excerptText = excerptText;
    this.loader = loader;
    this.storyImgView = storyImgView;
    this.taboolaLoaderContainer = taboolaLoaderContainer;
    this.taboolaProgressBar = taboolaProgressBar;
    this.topAdsLayout = topAdsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheatsheetNativeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheatsheetNativeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params. The optional addView
    // below does the attaching, which keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.cheatsheet_native_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheatsheetNativeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_label;
      StyledTextView customLabel = ViewBindings.findChildViewById(rootView, id);
      if (customLabel == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.excerpt_text;
      StyledTextView excerptText = ViewBindings.findChildViewById(rootView, id);
      if (excerptText == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The outer ID is checked first. Only a view that was actually found is handed to
      // StoryImageVideoLayoutBinding.bind, so this method never passes null to that call.
      id = R.id.story_img_view;
      View storyImgView = ViewBindings.findChildViewById(rootView, id);
      if (storyImgView == null) {
        break missingId;
      }
      StoryImageVideoLayoutBinding binding_storyImgView = StoryImageVideoLayoutBinding.bind(storyImgView);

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

      // Same two-step pattern as story_img_view: find the included layout's root, then wrap it
      // with TopAdsLayoutBinding.bind.
      id = R.id.top_ads_layout;
      View topAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAdsLayout == null) {
        break missingId;
      }
      TopAdsLayoutBinding binding_topAdsLayout = TopAdsLayoutBinding.bind(topAdsLayout);

      // Reached only when all eight lookups succeed. The two included layouts are passed as their
      // bindings, not as the raw views that were found.
      return new CheatsheetNativeFragmentBinding((LinearLayout) rootView, customLabel,
          detailContainer, excerptText, loader, binding_storyImgView, taboolaLoaderContainer,
          taboolaProgressBar, binding_topAdsLayout);
    }
    // id names the first of the eight lookups that failed, in the order above. For example, a
    // missing loader means custom_label, detail_container and excerpt_text were found and nothing
    // after loader was checked.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
