/*
 * Binds the card_view_dfp_list_ad layout, whose root is a CardView, to nine typed child views.
 * Among them are an ad_free image, a container and a message, and several nested containers and
 * layouts, including a RelativeLayout and three LinearLayouts. Both inflate methods end in bind.
 * bind looks up each id in the order of the constructor's parameters and builds the binding only
 * when every view is found. On the first miss, it reports that id by resource name and builds
 * nothing.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class CardViewDfpListAdBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to CardView, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView adFree;

  @NonNull
  public final ConstraintLayout adFreeContainer;

  @NonNull
  public final TextView adFreeMsg;

  @NonNull
  public final LinearLayout adsContainer;

  /**
   * Held as a plain View, so bind accepts any view class carrying bottom_view, and callers get
   * only the View methods.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final RelativeLayout dfpListContainer;

  @NonNull
  public final LinearLayout dfpListLayout;

  @NonNull
  public final LinearLayout dfpMainLayout;

  @NonNull
  public final AppCompatTextView textAdvertisement;

  /**
   * Only stores the given views; nothing here checks that they are children of rootView.
   */
  public CardViewDfpListAdBinding(@NonNull CardView rootView, @NonNull AppCompatImageView adFree,
      @NonNull ConstraintLayout adFreeContainer, @NonNull TextView adFreeMsg,
      @NonNull LinearLayout adsContainer, @NonNull View bottomView,
      @NonNull RelativeLayout dfpListContainer, @NonNull LinearLayout dfpListLayout,
      @NonNull LinearLayout dfpMainLayout, @NonNull AppCompatTextView textAdvertisement) {
    this.rootView = rootView;
    this.adFree = adFree;
    this.adFreeContainer = adFreeContainer;
    this.adFreeMsg = adFreeMsg;
    this.adsContainer = adsContainer;
    this.bottomView = bottomView;
    this.dfpListContainer = dfpListContainer;
    this.dfpListLayout = dfpListLayout;
    this.dfpMainLayout = dfpMainLayout;
    this.textAdvertisement = textAdvertisement;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewDfpListAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewDfpListAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only when asked; the parent must then be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.card_view_dfp_list_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewDfpListAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each lookup overwrites id before it runs. For example, if ad_free and ad_free_container
    // resolve but ad_free_msg does not, the block exits with id equal to R.id.ad_free_msg, and the
    // six later ids are never looked up.
    missingId: {
      id = R.id.ad_free;
      AppCompatImageView adFree = ViewBindings.findChildViewById(rootView, id);
      if (adFree == null) {
        break missingId;
      }

      id = R.id.ad_free_container;
      ConstraintLayout adFreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFreeContainer == null) {
        break missingId;
      }

      id = R.id.ad_free_msg;
      TextView adFreeMsg = ViewBindings.findChildViewById(rootView, id);
      if (adFreeMsg == null) {
        break missingId;
      }

      id = R.id.ads_container;
      LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // These three ids are written in camel case in R.id, unlike the other ids in this layout,
      // and must match exactly.
      id = R.id.dfpListContainer;
      RelativeLayout dfpListContainer = ViewBindings.findChildViewById(rootView, id);
      if (dfpListContainer == null) {
        break missingId;
      }

      id = R.id.dfpListLayout;
      LinearLayout dfpListLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfpListLayout == null) {
        break missingId;
      }

      id = R.id.dfpMainLayout;
      LinearLayout dfpMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfpMainLayout == null) {
        break missingId;
      }

      id = R.id.text_advertisement;
      AppCompatTextView textAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (textAdvertisement == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the inflated root to be a
      // CardView.
      return new CardViewDfpListAdBinding((CardView) rootView, adFree, adFreeContainer, adFreeMsg,
          adsContainer, bottomView, dfpListContainer, dfpListLayout, dfpMainLayout,
          textAdvertisement);
    }
    // Turns the failing id into its resource name so the message names the view, for example
    // bottom_view, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
