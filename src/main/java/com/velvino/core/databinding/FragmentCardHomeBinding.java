/*
 * Binds the card-home layout to a horizontal ProgressBar and a ViewPager2 found beneath its
 * ConstraintLayout root, and exposes that same root a second time as listContainer. The inflate
 * overloads feed bind, which reports and throws a NullPointerException if either looked-up view is
 * absent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentCardHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar horizontalLoader;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * When built by bind, rootView and listContainer receive the same object, so changes made
   * through either field affect one view.
   */
  public FragmentCardHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar horizontalLoader, @NonNull ConstraintLayout listContainer,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.horizontalLoader = horizontalLoader;
    this.listContainer = listContainer;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardHomeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_home, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.horizontal_loader;
      ProgressBar horizontalLoader = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLoader == null) {
        break missingId;
      }

      // Needs no lookup and cannot reach the report, because the root itself is the list
      // container. The cast sits between the two lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException after horizontal_loader is found but before viewPager2 is
      // checked.
      ConstraintLayout listContainer = (ConstraintLayout) rootView;

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentCardHomeBinding((ConstraintLayout) rootView, horizontalLoader,
          listContainer, viewPager2);
    }
    // id holds whichever of horizontal_loader or viewPager2 failed first; it is reported and then
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
