/*
 * Connects the views of dfp_top_widget to typed fields, using the container they were inflated
 * into as root instead of a view of the layout. inflate requires a parent, inflates the layout
 * straight into it and binds that parent, so getRoot returns the caller's container. bind looks up
 * eight descendants by id in order, including a ConstraintLayout barrier and a PubMatic banner. It
 * returns the binding when all exist, or reports the first missing id and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import unnamed.ErrorReporter3;

public final class DfpTopWidgetBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind stores whatever view it receives without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView adFree;

  @NonNull
  public final LinearLayout adFreeContainer;

  @NonNull
  public final TextView adFreeMsg;

  /**
   * A ConstraintLayout helper view; it must still be present under barrier1, as bind treats it
   * like any other required view.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ConstraintLayout dfpTopLayout;

  @NonNull
  public final FrameLayout dfpTopView;

  @NonNull
  public final POBBannerView pobTopRectBanner;

  @NonNull
  public final AppCompatTextView textView2;

  public DfpTopWidgetBinding(@NonNull View rootView, @NonNull AppCompatImageView adFree,
      @NonNull LinearLayout adFreeContainer, @NonNull TextView adFreeMsg,
      @NonNull Barrier barrier1, @NonNull ConstraintLayout dfpTopLayout,
      @NonNull FrameLayout dfpTopView, @NonNull POBBannerView pobTopRectBanner,
      @NonNull AppCompatTextView textView2) {
    this.rootView = rootView;
    this.adFree = adFree;
    this.adFreeContainer = adFreeContainer;
    this.adFreeMsg = adFreeMsg;
    this.barrier1 = barrier1;
    this.dfpTopLayout = dfpTopLayout;
    this.dfpTopView = dfpTopView;
    this.pobTopRectBanner = pobTopRectBanner;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DfpTopWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is caught here: "parent" is passed to ErrorReporter3.reportNull and null is
    // returned before anything is inflated.
    if (parent == null) {
      ErrorReporter3.reportNull("parent");
      return null;
    }
    // The two-argument inflate attaches the layout to parent, so its views become parent's
    // descendants and bind can find them from parent.
    inflater.inflate(R.layout.dfp_top_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static DfpTopWidgetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_free;
      AppCompatImageView adFree = ViewBindings.findChildViewById(rootView, id);
      if (adFree == null) {
        break missingId;
      }

      id = R.id.ad_free_container;
      LinearLayout adFreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFreeContainer == null) {
        break missingId;
      }

      id = R.id.ad_free_msg;
      TextView adFreeMsg = ViewBindings.findChildViewById(rootView, id);
      if (adFreeMsg == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.dfp_top_layout;
      ConstraintLayout dfpTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfpTopLayout == null) {
        break missingId;
      }

      id = R.id.dfp_top_view;
      FrameLayout dfpTopView = ViewBindings.findChildViewById(rootView, id);
      if (dfpTopView == null) {
        break missingId;
      }

      id = R.id.pobTopRectBanner;
      POBBannerView pobTopRectBanner = ViewBindings.findChildViewById(rootView, id);
      if (pobTopRectBanner == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // No cast of the root is needed, so any View works here; a view that is not a ViewGroup has
      // no descendants and fails the first lookup.
      return new DfpTopWidgetBinding(rootView, adFree, adFreeContainer, adFreeMsg, barrier1,
          dfpTopLayout, dfpTopView, pobTopRectBanner, textView2);
    }
    // For example, if textView2 is the only absent view, all seven earlier lookups pass and its
    // name alone ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportNull("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
