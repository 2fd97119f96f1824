/*
 * Holds the views of the layout_affiliate_widget layout: a LinearLayout root with a nested
 * LinearLayout and a VideoEnabledWebview. inflate builds the tree and passes it to bind. bind
 * resolves affiliate_layout and then affiliateWebView, and throws a NullPointerException if either
 * is absent.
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
import com.velvino.core.views.VideoEnabledWebview;

import unnamed.ErrorReporter3;

public final class LayoutAffiliateWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout affiliateLayout;

  @NonNull
  public final VideoEnabledWebview affiliateWebView;

  public LayoutAffiliateWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout affiliateLayout, @NonNull VideoEnabledWebview affiliateWebView) {
    this.rootView = rootView;
    this.affiliateLayout = affiliateLayout;
    this.affiliateWebView = affiliateWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAffiliateWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAffiliateWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout parameters; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_affiliate_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAffiliateWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // affiliate_layout is checked first; if it is missing, affiliateWebView is never looked up
      // and id names affiliate_layout in the message.
      id = R.id.affiliate_layout;
      LinearLayout affiliateLayout = ViewBindings.findChildViewById(rootView, id);
      if (affiliateLayout == null) {
        break missingId;
      }

      id = R.id.affiliateWebView;
      VideoEnabledWebview affiliateWebView = ViewBindings.findChildViewById(rootView, id);
      if (affiliateWebView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout as well.
      return new LayoutAffiliateWidgetBinding((LinearLayout) rootView, affiliateLayout,
          affiliateWebView);
    }
    // id names the view whose lookup failed. After reporting it the method throws.
    String missingId2 = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId2));
    // Throws after reporting, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
