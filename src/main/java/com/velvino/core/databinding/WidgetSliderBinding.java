/*
 * Binds the widget_slider layout to typed fields: a ViewPager2 pager, a SliderIndicatorView dot
 * row and a ComposeView header inside a ConstraintLayout root. The inflate overloads inflate the
 * layout and pass it to bind. bind looks up the children in a fixed order and stops at the first
 * missing one, reporting it and throwing NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velvino.core.R;
import com.velvino.core.utils.SliderIndicatorView;

import unnamed.ErrorReporter;

public final class WidgetSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SliderIndicatorView dotsIndicator;

  /**
   * This is the same object as rootView, since bind casts the root once for this field and again
   * for rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager2 sliderPager;

  @NonNull
  public final ComposeView widgetHeader;

  public WidgetSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SliderIndicatorView dotsIndicator, @NonNull ConstraintLayout rootLayout,
      @NonNull ViewPager2 sliderPager, @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.rootLayout = rootLayout;
    this.sliderPager = sliderPager;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind always receives the layout's own root
    // rather than the parent. attachToParent only decides whether addView runs afterwards.
    View root = inflater.inflate(R.layout.widget_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSliderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.dots_indicator;
      SliderIndicatorView dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // The cast sits between lookups. With dots_indicator missing, no cast happens; with a root
      // of the wrong type, it fails here before slider_pager is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.slider_pager;
      ViewPager2 sliderPager = ViewBindings.findChildViewById(rootView, id);
      if (sliderPager == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      return new WidgetSliderBinding((ConstraintLayout) rootView, dotsIndicator, rootLayout,
          sliderPager, widgetHeader);
    }
    // For example, if the pager is absent, id is R.id.slider_pager here, and getResourceName
    // yields its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
