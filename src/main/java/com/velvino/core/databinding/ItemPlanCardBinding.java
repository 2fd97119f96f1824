/*
 * Binds the item_plan_card layout, whose root is a MaterialCardView, to typed public fields for
 * six child views. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child id in a fixed order and constructs the binding only if every lookup succeeds. On the
 * first missing id, it reports that id's resource name through ErrorReporter3 and returns null
 * instead of a binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class ItemPlanCardBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns this same card instance.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView badgePopular;

  @NonNull
  public final ImageView ivPlanRadio;

  @NonNull
  public final StyledTextView tvPlanLabel;

  @NonNull
  public final StyledTextView tvPlanPerMonth;

  @NonNull
  public final StyledTextView tvPlanPrice;

  @NonNull
  public final StyledTextView tvPlanSaving;

  public ItemPlanCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView badgePopular,
      @NonNull ImageView ivPlanRadio, @NonNull StyledTextView tvPlanLabel,
      @NonNull StyledTextView tvPlanPerMonth, @NonNull StyledTextView tvPlanPrice,
      @NonNull StyledTextView tvPlanSaving) {
    this.rootView = rootView;
    this.badgePopular = badgePopular;
    this.ivPlanRadio = ivPlanRadio;
    this.tvPlanLabel = tvPlanLabel;
    this.tvPlanPerMonth = tvPlanPerMonth;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanSaving = tvPlanSaving;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, while the parent
    // still supplies the root's layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_plan_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because the view is added here
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the report. For example, if tv_plan_price is absent, id still holds
    // R.id.tv_plan_price, and only that name is reported, even if tv_plan_saving is also missing.
    missingId: {
      id = R.id.badge_popular;
      TextView badgePopular = ViewBindings.findChildViewById(rootView, id);
      if (badgePopular == null) {
        break missingId;
      }

      id = R.id.iv_plan_radio;
      ImageView ivPlanRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanRadio == null) {
        break missingId;
      }

      id = R.id.tv_plan_label;
      StyledTextView tvPlanLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanLabel == null) {
        break missingId;
      }

      id = R.id.tv_plan_per_month;
      StyledTextView tvPlanPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPerMonth == null) {
        break missingId;
      }

      id = R.id.tv_plan_price;
      StyledTextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_saving;
      StyledTextView tvPlanSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanSaving == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new ItemPlanCardBinding((MaterialCardView) rootView, badgePopular, ivPlanRadio,
          tvPlanLabel, tvPlanPerMonth, tvPlanPrice, tvPlanSaving);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the message
    // identifies the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Reached only after a failed lookup, so the caller receives null here rather than a binding.
    return null;
  }
}
