/*
 * Binds the news_detail_container layout, a CoordinatorLayout root that holds one required close
 * image. bind treats the root itself as coordinatorLayout and looks up iv_close_ws among its
 * descendants. If that lookup fails, it reports the resource name and throws NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class NewsDetailContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView ivCloseWs;

  /**
   * coordinatorLayout and rootView hold the same view when the instance comes from bind.
   */
  public NewsDetailContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatImageView ivCloseWs) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.ivCloseWs = ivCloseWs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and attaches manually below; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.news_detail_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than lookup because findChildViewById does not match the root itself; a root
      // that is not a CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.iv_close_ws;
      AppCompatImageView ivCloseWs = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWs == null) {
        break missingId;
      }

      return new NewsDetailContainerBinding((CoordinatorLayout) rootView, coordinatorLayout,
          ivCloseWs);
    }
    // Reached only when ivCloseWs is null, so id is always R.id.iv_close_ws at this point.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
