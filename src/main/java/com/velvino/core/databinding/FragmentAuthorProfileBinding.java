/*
 * Wraps the inflated author-profile layout, whose root is a NestedScrollView, and holds typed
 * references to seven views found beneath it: an arrow image, an expandable layout with its HTML
 * text view, a title, and three RecyclerViews. Both inflate overloads end in bind, which looks up
 * each view by resource id in a fixed order. A binding is built only once all seven are found.
 * Otherwise the first absent id's resource name is passed to ErrorReporter3.report and thrown as a
 * NullPointerException, so callers never receive a partly filled binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;

import unnamed.ErrorReporter3;

public final class FragmentAuthorProfileBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as a NestedScrollView
   * rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final ConstraintLayout expandableLayout;

  @NonNull
  public final HtmlTextview expandableTextView;

  @NonNull
  public final AppCompatTextView moreAuthorsTitle;

  @NonNull
  public final RecyclerView recyclerViewAuthorStoryListing;

  @NonNull
  public final RecyclerView recyclerViewMoreAuthors;

  @NonNull
  public final RecyclerView recyclerViewSocials;

  /**
   * Stores the references as given without checking them; going through bind is what ensures they
   * all come from one inflated root.
   */
  public FragmentAuthorProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView arrowImageView, @NonNull ConstraintLayout expandableLayout,
      @NonNull HtmlTextview expandableTextView, @NonNull AppCompatTextView moreAuthorsTitle,
      @NonNull RecyclerView recyclerViewAuthorStoryListing,
      @NonNull RecyclerView recyclerViewMoreAuthors, @NonNull RecyclerView recyclerViewSocials) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.expandableLayout = expandableLayout;
    this.expandableTextView = expandableTextView;
    this.moreAuthorsTitle = moreAuthorsTitle;
    this.recyclerViewAuthorStoryListing = recyclerViewAuthorStoryListing;
    this.recyclerViewMoreAuthors = recyclerViewMoreAuthors;
    this.recyclerViewSocials = recyclerViewSocials;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorProfileBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets it build layout params from the
    // parent, and attachment happens separately below. parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_author_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing only the first in the
      // sequence is reported; a layout lacking both expandableLayout and recyclerViewSocials
      // reports expandableLayout.
      id = R.id.arrowImageView;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ConstraintLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.expandableTextView;
      HtmlTextview expandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandableTextView == null) {
        break missingId;
      }

      id = R.id.more_authors_title;
      AppCompatTextView moreAuthorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreAuthorsTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewAuthorStoryListing;
      RecyclerView recyclerViewAuthorStoryListing = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAuthorStoryListing == null) {
        break missingId;
      }

      id = R.id.recyclerViewMoreAuthors;
      RecyclerView recyclerViewMoreAuthors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoreAuthors == null) {
        break missingId;
      }

      id = R.id.recyclerViewSocials;
      RecyclerView recyclerViewSocials = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSocials == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a NestedScrollView fails
      // with a ClassCastException even after all seven children were found.
      return new FragmentAuthorProfileBinding((NestedScrollView) rootView, arrowImageView,
          expandableLayout, expandableTextView, moreAuthorsTitle, recyclerViewAuthorStoryListing,
          recyclerViewMoreAuthors, recyclerViewSocials);
    }
    // Reached only by a break, with id still set to the lookup that failed; its resource name goes
    // into the report and a NullPointerException is thrown instead of returning a binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
