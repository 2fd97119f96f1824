/*
 * Binds the default list container, which holds a loading indicator and a RecyclerView. The layout
 * is inflated directly into the given parent, so the parent serves as the root and both children
 * are then looked up beneath it.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class DefaultListContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  public DefaultListContainerBinding(@NonNull View rootView,
      @NonNull ProgressBar loadingIndicator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent and no attach flag adds the content to parent, which is why
    // bind receives parent rather than the value returned here.
    inflater.inflate(R.layout.default_list_container, parent);
    return bind(parent);
  }

  @NonNull
  public static DefaultListContainerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up. Breaking out of the block therefore lets
    // the exception name the first missing view; for example, when only the RecyclerView is
    // absent, the message carries recycler_view's resource name.
    missingId: {
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DefaultListContainerBinding(rootView, loadingIndicator, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
