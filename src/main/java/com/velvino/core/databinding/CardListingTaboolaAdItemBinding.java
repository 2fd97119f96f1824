/*
 * Binds the card_listing_taboola_ad_item layout: a RelativeLayout root holding the ad_container
 * RelativeLayout and a TBLClassicUnit view from the com.cyratra.android library. Both inflate
 * methods end in bind, which checks ad_container before taboola_classic. It returns a binding only
 * when both are present and otherwise reports the first missing id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.cyratra.android.TBLClassicUnit;

import unnamed.ErrorReporter3;

public final class CardListingTaboolaAdItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  /**
   * The view carrying taboola_classic must be a TBLClassicUnit or a subclass of it, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TBLClassicUnit taboolaClassic;

  public CardListingTaboolaAdItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull TBLClassicUnit taboolaClassic) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.taboolaClassic = taboolaClassic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListingTaboolaAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListingTaboolaAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request; attaching with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.card_listing_taboola_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListingTaboolaAdItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // If ad_container is missing, the search stops there and taboola_classic is never looked up,
    // so the error always names the earlier of the two missing ids.
    missingId: {
      id = R.id.ad_container;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.taboola_classic;
      TBLClassicUnit taboolaClassic = ViewBindings.findChildViewById(rootView, id);
      if (taboolaClassic == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new CardListingTaboolaAdItemBinding((RelativeLayout) rootView, adContainer,
          taboolaClassic);
    }
    // Reports the missing view by resource name, for example taboola_classic when only that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
