/*
 * Binds the fragment_news_beep_default layout, whose root is a FrameLayout holding a
 * CircleIndicator2 and a ViewPager. Both inflate overloads end in bind, which looks the two
 * children up in order and builds the holder only when both exist; otherwise it names the missing
 * ID through ErrorReporter and throws NullPointerException.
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

import com.velvino.core.R;
import com.velvino.core.utils.pagerutils.CircleIndicator2;

import unnamed.ErrorReporter;

public final class FragmentNewsBeepDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final ViewPager viewpager;

  public FragmentNewsBeepDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull CircleIndicator2 indicator, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBeepDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBeepDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent;
    // with attachToParent true the root is then added as the parent's last child.
    View root = inflater.inflate(R.layout.fragment_news_beep_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBeepDefaultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.indicator;
      CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type fails here with ClassCastException,
      // which is not routed through the missing-view report.
      return new FragmentNewsBeepDefaultBinding((FrameLayout) rootView, indicator, viewpager);
    }
    // id still holds the last ID tried, so if the indicator is absent the message names indicator
    // and viewpager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
