/*
 * Wraps the view tree of the slider_special_list_item layout in typed references: a
 * ConstraintLayout root, a dots indicator, a plain view, a ViewPager2 and a ComposeView header.
 * Both inflate overloads build the tree and pass it to bind, which casts the root and looks up
 * each child by id in a fixed order. bind either returns a binding with every final field set or
 * reports and throws at the first child it cannot find.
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

import unnamed.ErrorReporter3;

public final class SliderSpecialListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind passes the cast root for both arguments, so the root is public
   * here and also reachable through getRoot.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final SliderIndicatorView dotsIndicator;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ComposeView widgetHeader;

  public SliderSpecialListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull SliderIndicatorView dotsIndicator,
      @NonNull View view, @NonNull ViewPager2 viewPager, @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.dotsIndicator = dotsIndicator;
    this.view = view;
    this.viewPager = viewPager;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderSpecialListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderSpecialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent without adding it. The one-argument overload passes a null parent, so no such
    // params are made.
    View root = inflater.inflate(R.layout.slider_special_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderSpecialListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The root becomes the constraint field. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child is looked up.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      // Lookups stop at the first gap, so if both view and viewPager are absent, id is left at
      // R.id.view and only that id is named.
      id = R.id.dots_indicator;
      SliderIndicatorView dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      return new SliderSpecialListItemBinding((ConstraintLayout) rootView, constraint,
          dotsIndicator, view, viewPager, widgetHeader);
    }
    // Only a break reaches this line, and id then holds the child that was not found. The caller
    // gets an exception instead of a binding.
    ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
