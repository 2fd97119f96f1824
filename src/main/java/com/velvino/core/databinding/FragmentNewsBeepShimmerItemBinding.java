/*
 * Binds the fragment_news_beep_shimmer_item loading placeholder, whose root is a
 * ShimmerFrameLayout. bind looks up a LinearLayout and ten included child layouts, handing each
 * included root to the bind of its own binding class (one thumb, one heading, eight point rows),
 * and stores the nested holders so callers reach their views through them. Lookups run in a fixed
 * order, and the first absent ID stops the walk, is passed to ErrorReporter and is thrown as
 * NullPointerException. Both inflate overloads reach bind, so any path yields a holder only when
 * every part is present.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.shimmer.ShimmerFrameLayout;

import unnamed.ErrorReporter;

public final class FragmentNewsBeepShimmerItemBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * The root itself, exposed under a second name; bind fills it with a cast of the root, so it and
   * getRoot return one object.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Nested holder for the view_1 include; the include's own views are reached through this field's
   * members.
   */
  @NonNull
  public final ItemNewsThumbShimmerBinding view1;

  /**
   * Sorts between view1 and view2 in both the field list and the constructor, so it is the second
   * nested holder passed, not the last.
   */
  @NonNull
  public final ItemNewsPointsShimmerBinding view10;

  @NonNull
  public final ItemNewsHeadingShimmerBinding view2;

  @NonNull
  public final ItemNewsPointsShimmerBinding view3;

  @NonNull
  public final ItemNewsPointsShimmerBinding view4;

  @NonNull
  public final ItemNewsPointsShimmerBinding view5;

  @NonNull
  public final ItemNewsPointsShimmerBinding view6;

  @NonNull
  public final ItemNewsPointsShimmerBinding view7;

  @NonNull
  public final ItemNewsPointsShimmerBinding view8;

  @NonNull
  public final ItemNewsPointsShimmerBinding view9;

  /**
   * Every part is taken positionally, and eight of the nested holders share
   * ItemNewsPointsShimmerBinding, so a misordered call still compiles and silently swaps rows.
   */
  public FragmentNewsBeepShimmerItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout llLoading, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ItemNewsThumbShimmerBinding view1, @NonNull ItemNewsPointsShimmerBinding view10,
      @NonNull ItemNewsHeadingShimmerBinding view2, @NonNull ItemNewsPointsShimmerBinding view3,
      @NonNull ItemNewsPointsShimmerBinding view4, @NonNull ItemNewsPointsShimmerBinding view5,
      @NonNull ItemNewsPointsShimmerBinding view6, @NonNull ItemNewsPointsShimmerBinding view7,
      @NonNull ItemNewsPointsShimmerBinding view8, @NonNull ItemNewsPointsShimmerBinding view9) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.shimmerViewContainer = shimmerViewContainer;
    this.view1 = view1;
    this.view10 = view10;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBeepShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBeepShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_beep_shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBeepShimmerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      // No lookup is needed for the container because it is the root; the cast both names it and
      // requires the layout's root to be a ShimmerFrameLayout, failing with ClassCastException
      // otherwise.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }
      // The include is found by its ID as a plain View and then wrapped; anything thrown inside a
      // nested bind leaves this method directly, skipping the report at the end.
      ItemNewsThumbShimmerBinding binding_view1 = ItemNewsThumbShimmerBinding.bind(view1);

      id = R.id.view_10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }
      ItemNewsPointsShimmerBinding binding_view10 = ItemNewsPointsShimmerBinding.bind(view10);

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }
      ItemNewsHeadingShimmerBinding binding_view2 = ItemNewsHeadingShimmerBinding.bind(view2);

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }
      ItemNewsPointsShimmerBinding binding_view3 = ItemNewsPointsShimmerBinding.bind(view3);

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }
      ItemNewsPointsShimmerBinding binding_view4 = ItemNewsPointsShimmerBinding.bind(view4);

      id = R.id.view_5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }
      ItemNewsPointsShimmerBinding binding_view5 = ItemNewsPointsShimmerBinding.bind(view5);

      id = R.id.view_6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }
      ItemNewsPointsShimmerBinding binding_view6 = ItemNewsPointsShimmerBinding.bind(view6);

      id = R.id.view_7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }
      ItemNewsPointsShimmerBinding binding_view7 = ItemNewsPointsShimmerBinding.bind(view7);

      id = R.id.view_8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }
      ItemNewsPointsShimmerBinding binding_view8 = ItemNewsPointsShimmerBinding.bind(view8);

      id = R.id.view_9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }
      ItemNewsPointsShimmerBinding binding_view9 = ItemNewsPointsShimmerBinding.bind(view9);

      return new FragmentNewsBeepShimmerItemBinding((ShimmerFrameLayout) rootView, llLoading,
          shimmerViewContainer, binding_view1, binding_view10, binding_view2, binding_view3,
          binding_view4, binding_view5, binding_view6, binding_view7, binding_view8, binding_view9);
    }
    // id holds the ID of whichever lookup broke out; for example, if view_5 is absent, views 1,
    // 10, 2, 3 and 4 are already wrapped, view_6 onward are never searched, and the message names
    // view_5 in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
