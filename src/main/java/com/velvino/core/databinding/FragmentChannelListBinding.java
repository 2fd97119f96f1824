/*
 * Binds the channel-list layout to a divider, a ViewPager2, a ComposeView header and a "more" text
 * view found by id, and exposes its LinearLayout root a second time as trendingContainer. inflate
 * inflates without attaching, optionally adds the root to parent, and calls bind. bind checks each
 * id in order, stops at the first absent one, and reports its resource name through
 * ErrorReporter3.report.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class FragmentChannelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View onePlusDivider;

  @NonNull
  public final LinearLayout trendingContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * This class only locates the Compose host view and sets no content on it.
   */
  @NonNull
  public final ComposeView widgetHeader;

  @NonNull
  public final StyledTextView widgetMore;

  public FragmentChannelListBinding(@NonNull LinearLayout rootView,
      @NonNull View onePlusDivider, @NonNull LinearLayout trendingContainer,
      @NonNull ViewPager2 viewPager, @NonNull ComposeView widgetHeader,
      @NonNull StyledTextView widgetMore) {
    this.rootView = rootView;
    this.onePlusDivider = onePlusDivider;
    this.trendingContainer = trendingContainer;
    this.viewPager = viewPager;
    this.widgetHeader = widgetHeader;
    this.widgetMore = widgetMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_channel_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.one_plus_divider;
      View onePlusDivider = ViewBindings.findChildViewById(rootView, id);
      if (onePlusDivider == null) {
        break missingId;
      }

      // The cast sits between the divider and pager lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException after one_plus_divider is found but before view_pager
      // is checked, and never produces a missing-id report.
      LinearLayout trendingContainer = (LinearLayout) rootView;

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      id = R.id.widget_more;
      StyledTextView widgetMore = ViewBindings.findChildViewById(rootView, id);
      if (widgetMore == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as trendingContainer, so both fields
      // refer to one view.
      return new FragmentChannelListBinding((LinearLayout) rootView, onePlusDivider,
          trendingContainer, viewPager, widgetHeader, widgetMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
