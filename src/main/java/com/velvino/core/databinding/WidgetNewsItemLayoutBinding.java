/*
 * Wraps the widget_news_item_layout tree, whose root is a RelativeLayout, behind 19 typed public
 * fields. inflate builds the tree and passes the root to bind. bind searches for 18 descendant ids
 * one after another and takes the root itself as rowWidgetItem. When every lookup succeeds, bind
 * builds the binding. The first failing id stops the sequence, is turned into its resource name,
 * and is reported through ErrorReporter3, after which bind returns null. getRoot and rowWidgetItem
 * return the same RelativeLayout.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class WidgetNewsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView bannerAds;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RelativeLayout breakingWidgetContainer;

  @NonNull
  public final LinearLayout containerLogo;

  @NonNull
  public final LinearLayout containerWidget;

  /**
   * Declared as a TextView, so the layout must use TextView or a subclass for the divider id.
   */
  @NonNull
  public final TextView divider;

  @NonNull
  public final ImageView imvBreaking;

  @NonNull
  public final ImageView imvRefresh;

  @NonNull
  public final ImageView imvScreenshot;

  @NonNull
  public final ImageView imvSetting;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from the root rather than by lookup, so it is the same object as rootView and
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rowWidgetItem;

  @NonNull
  public final RelativeLayout timestampContainer;

  @NonNull
  public final TextView tvMoreStories;

  @NonNull
  public final TextView tvWidgetTitle;

  @NonNull
  public final TextView txvBreakingTitle;

  @NonNull
  public final TextView txvBwCategory;

  /**
   * Only the ListView reference is stored; no adapter or items are set by this binding.
   */
  @NonNull
  public final ListView widgetListView;

  /**
   * Stores all 19 references as given, with no checks; bind is the path that guarantees each id
   * was found.
   */
  public WidgetNewsItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView bannerAds, @NonNull LinearLayout bottomContainer,
      @NonNull RelativeLayout breakingWidgetContainer, @NonNull LinearLayout containerLogo,
      @NonNull LinearLayout containerWidget, @NonNull TextView divider,
      @NonNull ImageView imvBreaking, @NonNull ImageView imvRefresh,
      @NonNull ImageView imvScreenshot, @NonNull ImageView imvSetting,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rowWidgetItem,
      @NonNull RelativeLayout timestampContainer, @NonNull TextView tvMoreStories,
      @NonNull TextView tvWidgetTitle, @NonNull TextView txvBreakingTitle,
      @NonNull TextView txvBwCategory, @NonNull ListView widgetListView) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.bannerAds = bannerAds;
    this.bottomContainer = bottomContainer;
    this.breakingWidgetContainer = breakingWidgetContainer;
    this.containerLogo = containerLogo;
    this.containerWidget = containerWidget;
    this.divider = divider;
    this.imvBreaking = imvBreaking;
    this.imvRefresh = imvRefresh;
    this.imvScreenshot = imvScreenshot;
    this.imvSetting = imvSetting;
    this.progressBar = progressBar;
    this.rowWidgetItem = rowWidgetItem;
    this.timestampContainer = timestampContainer;
    this.tvMoreStories = tvMoreStories;
    this.tvWidgetTitle = tvWidgetTitle;
    this.txvBreakingTitle = txvBreakingTitle;
    this.txvBwCategory = txvBwCategory;
    this.widgetListView = widgetListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNewsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated RelativeLayout root that bind
    // expects. Attaching happens only through the explicit addView when requested.
    View root = inflater.inflate(R.layout.widget_news_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNewsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before every search, id is set to the view being sought, so the code after the labeled block
    // can report exactly which one was missing. Lookups follow field order: if imv_refresh and
    // widget_list_view are both absent, imv_refresh is reported.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.banner_ads;
      TextView bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.breaking_widget_container;
      RelativeLayout breakingWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (breakingWidgetContainer == null) {
        break missingId;
      }

      id = R.id.container_logo;
      LinearLayout containerLogo = ViewBindings.findChildViewById(rootView, id);
      if (containerLogo == null) {
        break missingId;
      }

      id = R.id.container_widget;
      LinearLayout containerWidget = ViewBindings.findChildViewById(rootView, id);
      if (containerWidget == null) {
        break missingId;
      }

      // A TextView is expected under the id divider; a view of an incompatible class there would
      // fail when assigned to this TextView.
      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imv_breaking;
      ImageView imvBreaking = ViewBindings.findChildViewById(rootView, id);
      if (imvBreaking == null) {
        break missingId;
      }

      id = R.id.imv_refresh;
      ImageView imvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imvRefresh == null) {
        break missingId;
      }

      id = R.id.imv_screenshot;
      ImageView imvScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (imvScreenshot == null) {
        break missingId;
      }

      id = R.id.imv_setting;
      ImageView imvSetting = ViewBindings.findChildViewById(rootView, id);
      if (imvSetting == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast in the middle of the lookups: a root that is not a RelativeLayout throws
      // ClassCastException here, before timestamp_container and later ids are checked, rather than
      // going down the missing-id path.
      RelativeLayout rowWidgetItem = (RelativeLayout) rootView;

      id = R.id.timestamp_container;
      RelativeLayout timestampContainer = ViewBindings.findChildViewById(rootView, id);
      if (timestampContainer == null) {
        break missingId;
      }

      id = R.id.tv_more_stories;
      TextView tvMoreStories = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreStories == null) {
        break missingId;
      }

      id = R.id.tv_widget_title;
      TextView tvWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTitle == null) {
        break missingId;
      }

      id = R.id.txv_breaking_title;
      TextView txvBreakingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvBreakingTitle == null) {
        break missingId;
      }

      id = R.id.txv_bw_category;
      TextView txvBwCategory = ViewBindings.findChildViewById(rootView, id);
      if (txvBwCategory == null) {
        break missingId;
      }

      id = R.id.widget_list_view;
      // The last lookup; only after it succeeds is the binding constructed.
      ListView widgetListView = ViewBindings.findChildViewById(rootView, id);
      if (widgetListView == null) {
        break missingId;
      }

      // The root is cast again for rootView and passed alongside rowWidgetItem, so both fields
      // hold one object.
      return new WidgetNewsItemLayoutBinding((RelativeLayout) rootView, appIcon, bannerAds,
          bottomContainer, breakingWidgetContainer, containerLogo, containerWidget, divider,
          imvBreaking, imvRefresh, imvScreenshot, imvSetting, progressBar, rowWidgetItem,
          timestampContainer, tvMoreStories, tvWidgetTitle, txvBreakingTitle, txvBwCategory,
          widgetListView);
    }
    // Uses the id left by the failed lookup. getResourceName gives its package:type/entry name for
    // the ErrorReporter3 message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
