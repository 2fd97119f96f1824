/*
 * Gives typed access to the author detail layout: a CoordinatorLayout root holding a view pager,
 * name and designation texts, a profile view, a share image, a tab layout and a nested
 * ConstraintLayout. The inflate overloads load the layout and pass its root to bind. bind looks up
 * the seven children in a fixed order and stops at the first one that is absent. It then reports
 * and throws with that id; otherwise it casts the root and builds the binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.views.ProfileView;

import unnamed.ErrorReporter3;

public final class FragmentAuthorDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager2 authorViewPager;

  @NonNull
  public final AppCompatTextView designationText;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * A ConstraintLayout found by id below the root, not the root itself, which is a
   * CoordinatorLayout.
   */
  @NonNull
  public final ConstraintLayout profileConstraintLayout;

  @NonNull
  public final ProfileView profileViewFirst;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TabLayout slidingTab;

  public FragmentAuthorDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager2 authorViewPager, @NonNull AppCompatTextView designationText,
      @NonNull AppCompatTextView nameText, @NonNull ConstraintLayout profileConstraintLayout,
      @NonNull ProfileView profileViewFirst, @NonNull ImageView shareImage,
      @NonNull TabLayout slidingTab) {
    this.rootView = rootView;
    this.authorViewPager = authorViewPager;
    this.designationText = designationText;
    this.nameText = nameText;
    this.profileConstraintLayout = profileConstraintLayout;
    this.profileViewFirst = profileViewFirst;
    this.shareImage = shareImage;
    this.slidingTab = slidingTab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, this returns the CoordinatorLayout root; parent only contributes
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_author_detail, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Because the lookups run in this order, a layout missing both nameText and sliding_tab
      // reports only nameText.
      id = R.id.author_view_pager;
      ViewPager2 authorViewPager = ViewBindings.findChildViewById(rootView, id);
      if (authorViewPager == null) {
        break missingId;
      }

      id = R.id.designationText;
      AppCompatTextView designationText = ViewBindings.findChildViewById(rootView, id);
      if (designationText == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profileConstraintLayout;
      ConstraintLayout profileConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileConstraintLayout == null) {
        break missingId;
      }

      id = R.id.profileViewFirst;
      ProfileView profileViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (profileViewFirst == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.sliding_tab;
      // The found view is assigned as a TabLayout, so a view with this id but of another class
      // throws ClassCastException instead of reaching the missing-view path.
      TabLayout slidingTab = ViewBindings.findChildViewById(rootView, id);
      if (slidingTab == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new FragmentAuthorDetailBinding((CoordinatorLayout) rootView, authorViewPager,
          designationText, nameText, profileConstraintLayout, profileViewFirst, shareImage,
          slidingTab);
    }
    // id holds the failing lookup's id, which getResourceName turns into the package:type/entry
    // name used in both the report and the exception.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report(("Missing required view with ID: ").concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
