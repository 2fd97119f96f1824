/*
 * Binds the fragment_search_news_listing layout, a RelativeLayout root with a single count
 * TextView, into a final field. The inflate overloads build the view and hand it to bind, which
 * looks up search_news_count by ID. If that view is absent, its resource name is reported through
 * ErrorReporter3 and a NullPointerException is thrown.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentSearchNewsListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchNewsCount;

  public FragmentSearchNewsListingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchNewsCount) {
    this.rootView = rootView;
    this.searchNewsCount = searchNewsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchNewsListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchNewsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point; attaching waits for the addView below.
    View root = inflater.inflate(R.layout.fragment_search_news_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchNewsListingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the error path can name the view if it is absent.
      id = R.id.search_news_count;
      TextView searchNewsCount = ViewBindings.findChildViewById(rootView, id);
      if (searchNewsCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentSearchNewsListingBinding((RelativeLayout) rootView, searchNewsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // The throw means bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
