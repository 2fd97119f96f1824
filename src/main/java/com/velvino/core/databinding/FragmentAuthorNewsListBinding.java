/*
 * Gives typed access to the author news list layout: a LinearLayout root holding an empty-state
 * text view and a RecyclerView. inflate loads the layout and calls bind. bind finds both children
 * by id, or reports the first missing one and throws a NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentAuthorNewsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView emptyDataView;

  @NonNull
  public final RecyclerView recyclerViewAuthorNews;

  public FragmentAuthorNewsListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView emptyDataView, @NonNull RecyclerView recyclerViewAuthorNews) {
    this.rootView = rootView;
    this.emptyDataView = emptyDataView;
    this.recyclerViewAuthorNews = recyclerViewAuthorNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the LinearLayout root is returned and parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_author_news_list, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorNewsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The empty-state view is looked up first, so when both children are absent, empty_data_view
      // is the id named in the message.
      id = R.id.empty_data_view;
      AppCompatTextView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.recycler_view_author_news;
      RecyclerView recyclerViewAuthorNews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAuthorNews == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentAuthorNewsListBinding((LinearLayout) rootView, emptyDataView,
          recyclerViewAuthorNews);
    }
    // Example: if empty_data_view is found but recycler_view_author_news is not, id is the
    // recycler's id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report(("Missing required view with ID: ").concat(missingId));
    throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
  }
}
