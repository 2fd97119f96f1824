/*
 * Wraps the inflated list_item_channel layout, a LinearLayout root holding a CardView and an
 * ImageView, so callers reach both children as typed fields. Both inflate overloads build the view
 * tree and pass it to bind, which resolves each child once and either returns a filled binding or
 * reports the first id it could not find.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

@SuppressWarnings("all")
public final class ListItemChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView channelImage;

  public ListItemChannelBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView channelImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.channelImage = channelImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // params from parent without attaching it; attachment happens only below, when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.list_item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChannelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.channelImage;
      ImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemChannelBinding((LinearLayout) rootView, cardView, channelImage);
    }
    // Because id is reassigned before every lookup, it still holds the failing id here; with
    // card_view found and channelImage absent, the message names channelImage.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
