/*
 * Binds the fragment_shorts_home layout, a RelativeLayout root holding a horizontal ProgressBar,
 * previous and next images, a next-control container and a ViewPager2, into final fields. The
 * inflate overloads build the tree and hand its root to bind. bind looks up five children by ID in
 * order and fills listContainer from the root itself. The first missing child is reported through
 * ErrorReporter3 by resource name and then thrown as a NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentShortsHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar horizontalLoader;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPrev;

  /**
   * Refers to the same object as rootView, since bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentShortsHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar horizontalLoader, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPrev, @NonNull RelativeLayout listContainer,
      @NonNull RelativeLayout rlNext, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.horizontalLoader = horizontalLoader;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.listContainer = listContainer;
    this.rlNext = rlNext;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, and attaching is done only by the addView below.
    View root = inflater.inflate(R.layout.fragment_shorts_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortsHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the missing view; the order
      // checked is horizontal_loader, iv_next, iv_prev, rl_next, then viewPager.
      id = R.id.horizontal_loader;
      ProgressBar horizontalLoader = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLoader == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      AppCompatImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      // The root itself is the list container, so this step cannot send bind to the missing-view
      // path; it throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout listContainer = (RelativeLayout) rootView;

      id = R.id.rl_next;
      RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView goes in both as the root and as listContainer, so getRoot() and listContainer
      // return the same view.
      return new FragmentShortsHomeBinding((RelativeLayout) rootView, horizontalLoader, ivNext,
          ivPrev, listContainer, rlNext, viewPager);
    }
    // getResourceName turns the ID into its package:type/entry name; for example, a missing
    // iv_prev gives a name ending in id/iv_prev.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Throwing after the report means bind and inflate never return null here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
