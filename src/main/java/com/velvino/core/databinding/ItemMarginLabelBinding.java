/*
 * Binds item_margin_label, a MaterialCardView root holding one required TextView, tvLabel. inflate
 * creates the tree and calls bind. bind casts the root and looks up tvLabel. It builds the holder
 * only if tvLabel is found. Otherwise it passes a message with tvLabel's resource name to
 * ErrorReporter3.report.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemMarginLabelBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same instance as rootView, taken from the root by cast rather than by id.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView tvLabel;

  public ItemMarginLabelBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.card = card;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarginLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarginLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent to LayoutParams only; attaching with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_margin_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarginLabelBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a MaterialCardView throws ClassCastException here.
      MaterialCardView card = (MaterialCardView) rootView;

      // The only lookup, so when the block is left early id is always R.id.tvLabel.
      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemMarginLabelBinding((MaterialCardView) rootView, card, tvLabel);
    }
    // Converts the failing id to its package:type/entry name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
