/*
 * Binds the views of the layout_breaking_sse layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload creates the view tree and hands its root to bind. bind
 * finds fourteen required children by id, stops at the first absent one, and otherwise passes them
 * with the root to the constructor. The constructor only stores references, so a binding built
 * through bind holds views that were present when it was bound.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class LayoutBreakingSseBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; its CoordinatorLayout type means bind only
   * accepts a root of that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView blurImageView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final AppCompatTextView breakingAlerttxtview;

  @NonNull
  public final View breakingDragdismissview;

  @NonNull
  public final AppCompatTextView breakingHeadingtxtview;

  @NonNull
  public final AppCompatImageView breakingImgview;

  @NonNull
  public final AppCompatTextView breakingReadBtn;

  @NonNull
  public final AppCompatTextView breakingTitle;

  @NonNull
  public final LinearLayout collapsableView;

  @NonNull
  public final LinearLayout dummyToolBarView;

  @NonNull
  public final FrameLayout expandedViewContainer;

  @NonNull
  public final AppCompatTextView flashHeadingtxtview;

  @NonNull
  public final View flashView;

  @NonNull
  public final ConstraintLayout newsLayout;

  /**
   * Stores each reference as given, with no checks; bind is the route that ensures each argument
   * was actually found in the tree.
   */
  public LayoutBreakingSseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView blurImageView, @NonNull ConstraintLayout bottomSheet,
      @NonNull AppCompatTextView breakingAlerttxtview, @NonNull View breakingDragdismissview,
      @NonNull AppCompatTextView breakingHeadingtxtview,
      @NonNull AppCompatImageView breakingImgview, @NonNull AppCompatTextView breakingReadBtn,
      @NonNull AppCompatTextView breakingTitle, @NonNull LinearLayout collapsableView,
      @NonNull LinearLayout dummyToolBarView, @NonNull FrameLayout expandedViewContainer,
      @NonNull AppCompatTextView flashHeadingtxtview, @NonNull View flashView,
      @NonNull ConstraintLayout newsLayout) {
    this.rootView = rootView;
    this.blurImageView = blurImageView;
    this.bottomSheet = bottomSheet;
    this.breakingAlerttxtview = breakingAlerttxtview;
    this.breakingDragdismissview = breakingDragdismissview;
    this.breakingHeadingtxtview = breakingHeadingtxtview;
    this.breakingImgview = breakingImgview;
    this.breakingReadBtn = breakingReadBtn;
    this.breakingTitle = breakingTitle;
    this.collapsableView = collapsableView;
    this.dummyToolBarView = dummyToolBarView;
    this.expandedViewContainer = expandedViewContainer;
    this.flashHeadingtxtview = flashHeadingtxtview;
    this.flashView = flashView;
    this.newsLayout = newsLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes get no container to be resolved
   * against until a caller adds it somewhere.
   */
  @NonNull
  public static LayoutBreakingSseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBreakingSseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it, but attachment
    // stays false here: with true, inflate would return the parent instead of the new root, and
    // bind needs the new root.
    View root = inflater.inflate(R.layout.layout_breaking_sse, parent, false);
    // Attaching is done by hand instead, so a true flag requires a non-null parent; with a null
    // parent addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that already holds this layout; each lookup searches rootView's descendants,
   * and a found view of the wrong class fails with a ClassCastException at its assignment.
   */
  @NonNull
  public static LayoutBreakingSseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // id is set before every lookup so that, after a break, it still names the child that was not
    // found.
    missingId: {
      id = R.id.blurImageView;
      ImageView blurImageView = ViewBindings.findChildViewById(rootView, id);
      if (blurImageView == null) {
        break missingId;
      }

      // Example: if blurImageView is found but bottom_sheet is not, the break leaves id at
      // R.id.bottom_sheet, and the code after the block reports that id.
      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.breaking_alerttxtview;
      AppCompatTextView breakingAlerttxtview = ViewBindings.findChildViewById(rootView, id);
      if (breakingAlerttxtview == null) {
        break missingId;
      }

      id = R.id.breaking_dragdismissview;
      View breakingDragdismissview = ViewBindings.findChildViewById(rootView, id);
      if (breakingDragdismissview == null) {
        break missingId;
      }

      id = R.id.breaking_headingtxtview;
      AppCompatTextView breakingHeadingtxtview = ViewBindings.findChildViewById(rootView, id);
      if (breakingHeadingtxtview == null) {
        break missingId;
      }

      id = R.id.breaking_imgview;
      AppCompatImageView breakingImgview = ViewBindings.findChildViewById(rootView, id);
      if (breakingImgview == null) {
        break missingId;
      }

      id = R.id.breaking_readBtn;
      AppCompatTextView breakingReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (breakingReadBtn == null) {
        break missingId;
      }

      id = R.id.breaking_title;
      AppCompatTextView breakingTitle = ViewBindings.findChildViewById(rootView, id);
      if (breakingTitle == null) {
        break missingId;
      }

      id = R.id.collapsableView;
      LinearLayout collapsableView = ViewBindings.findChildViewById(rootView, id);
      if (collapsableView == null) {
        break missingId;
      }

      id = R.id.dummyToolBarView;
      LinearLayout dummyToolBarView = ViewBindings.findChildViewById(rootView, id);
      if (dummyToolBarView == null) {
        break missingId;
      }

      id = R.id.expandedViewContainer;
      FrameLayout expandedViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedViewContainer == null) {
        break missingId;
      }

      id = R.id.flash_headingtxtview;
      AppCompatTextView flashHeadingtxtview = ViewBindings.findChildViewById(rootView, id);
      if (flashHeadingtxtview == null) {
        break missingId;
      }

      id = R.id.flash_view;
      View flashView = ViewBindings.findChildViewById(rootView, id);
      if (flashView == null) {
        break missingId;
      }

      id = R.id.news_layout;
      ConstraintLayout newsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; a root that is not a CoordinatorLayout
      // fails at this cast with a ClassCastException.
      return new LayoutBreakingSseBinding((CoordinatorLayout) rootView, blurImageView, bottomSheet,
          breakingAlerttxtview, breakingDragdismissview, breakingHeadingtxtview, breakingImgview,
          breakingReadBtn, breakingTitle, collapsableView, dummyToolBarView, expandedViewContainer,
          flashHeadingtxtview, flashView, newsLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, for example one ending in id/bottom_sheet.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting is left to ErrorReporter3.fail; the null return below runs only if that call
    // returns normally.
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
