/*
 * Wraps the fragment_full_slider_layout view tree, exposing its FrameLayout root, a
 * CircleIndicator2, a TabLayout and a ViewPager. The inflate overloads build the tree and pass it
 * to bind. bind resolves the three children by id in a fixed order and constructs the binding only
 * when all of them are found.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.utils.pagerutils.CircleIndicator2;

import unnamed.ErrorReporter3;

public final class FragmentFullSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  public FragmentFullSliderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CircleIndicator2 indicator, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_full_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullSliderLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that could not be found.
    int id;
    // Lookups run in the order indicator, tab_layout, viewpager, and the first one that returns
    // null ends the block. For example, if the indicator exists but tab_layout does not, id still
    // holds R.id.tab_layout and only that name is reported.
    missingId: {
      id = R.id.indicator;
      CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentFullSliderLayoutBinding((FrameLayout) rootView, indicator, tabLayout,
          viewpager);
    }
    // getResourceName turns the numeric id into its full resource name for the message; null is
    // returned if ErrorReporter3.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
