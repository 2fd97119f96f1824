/*
 * Connects the fragment_webview_basic layout, rooted in an ElasticDragDismissLinearLayout, to
 * typed fields for its child views. inflate builds the tree and passes its root to bind. bind
 * looks each child up by id in a fixed order and builds the binding only when every one is found.
 * The first absent child stops the lookups: its resource name is reported and a
 * NullPointerException is thrown. The root view is held twice, as rootView and as llDragDismiss,
 * so both always refer to the same object.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.ui.dragdismiss.ElasticDragDismissLinearLayout;
import com.velvino.core.views.VideoEnabledWebview;

import unnamed.ErrorReporter3;

public final class FragmentWebviewBasicBinding implements ViewBinding {
  @NonNull
  private final ElasticDragDismissLinearLayout rootView;

  @NonNull
  public final FrameLayout flWsContainer;

  @NonNull
  public final AppCompatImageView ivCloseWs;

  /**
   * Same object as rootView; bind assigns it by casting the root, so getRoot and this field always
   * agree.
   */
  @NonNull
  public final ElasticDragDismissLinearLayout llDragDismiss;

  @NonNull
  public final TextView noNetworkView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final VideoEnabledWebview wvBasic;

  public FragmentWebviewBasicBinding(@NonNull ElasticDragDismissLinearLayout rootView,
      @NonNull FrameLayout flWsContainer, @NonNull AppCompatImageView ivCloseWs,
      @NonNull ElasticDragDismissLinearLayout llDragDismiss, @NonNull TextView noNetworkView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlParent,
      @NonNull VideoEnabledWebview wvBasic) {
    this.rootView = rootView;
    this.flWsContainer = flWsContainer;
    this.ivCloseWs = ivCloseWs;
    this.llDragDismiss = llDragDismiss;
    this.noNetworkView = noNetworkView;
    this.progressBar = progressBar;
    this.rlParent = rlParent;
    this.wvBasic = wvBasic;
  }

  @Override
  @NonNull
  public ElasticDragDismissLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root is not in any hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root, not the parent, reaches bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webview_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBasicBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.fl_ws_container;
      FrameLayout flWsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWsContainer == null) {
        break missingId;
      }

      id = R.id.iv_close_ws;
      AppCompatImageView ivCloseWs = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWs == null) {
        break missingId;
      }

      // This view is cast from the root instead of looked up, so it needs no null check even
      // though it sits between two lookups. A root of another type throws ClassCastException here,
      // before the later ids are tried.
      ElasticDragDismissLinearLayout llDragDismiss = (ElasticDragDismissLinearLayout) rootView;

      id = R.id.no_network_view;
      TextView noNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlParent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.wvBasic;
      VideoEnabledWebview wvBasic = ViewBindings.findChildViewById(rootView, id);
      if (wvBasic == null) {
        break missingId;
      }

      // The root is cast again here, so the first argument and llDragDismiss are the same view.
      return new FragmentWebviewBasicBinding((ElasticDragDismissLinearLayout) rootView,
          flWsContainer, ivCloseWs, llDragDismiss, noNetworkView, progressBar, rlParent, wvBasic);
    }
    // Example: if progress_bar is absent, the lookups for rlParent and wvBasic never run and id
    // still holds R.id.progress_bar, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
