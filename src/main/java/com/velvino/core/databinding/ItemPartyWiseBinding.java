/*
 * Binds the item_party_wise layout, a ConstraintLayout row with a Material LinearProgressIndicator
 * and five AppCompatTextView fields. The inflate overloads create the row and pass its root to
 * bind. bind locates the six children by id one after another and returns a binding only once all
 * are found. The first absent id goes to ErrorReporter3.report by resource name.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemPartyWiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout's progress element must be a Material LinearProgressIndicator or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final AppCompatTextView tvAlliance;

  @NonNull
  public final AppCompatTextView tvDelta;

  @NonNull
  public final AppCompatTextView tvParty;

  @NonNull
  public final AppCompatTextView tvPipe;

  @NonNull
  public final AppCompatTextView tvSeats;

  public ItemPartyWiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator progress, @NonNull AppCompatTextView tvAlliance,
      @NonNull AppCompatTextView tvDelta, @NonNull AppCompatTextView tvParty,
      @NonNull AppCompatTextView tvPipe, @NonNull AppCompatTextView tvSeats) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvAlliance = tvAlliance;
    this.tvDelta = tvDelta;
    this.tvParty = tvParty;
    this.tvPipe = tvPipe;
    this.tvSeats = tvSeats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyWiseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated row has no parent-derived layout params and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the row itself rather than the parent.
    // attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_party_wise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyWiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break exits this block to the report line. If progress, tvAlliance and tvDelta are found
    // but tvParty is absent, id is R.id.tvParty when the break runs, so that name is reported.
    missingId: {
      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvAlliance;
      AppCompatTextView tvAlliance = ViewBindings.findChildViewById(rootView, id);
      if (tvAlliance == null) {
        break missingId;
      }

      id = R.id.tvDelta;
      AppCompatTextView tvDelta = ViewBindings.findChildViewById(rootView, id);
      if (tvDelta == null) {
        break missingId;
      }

      id = R.id.tvParty;
      AppCompatTextView tvParty = ViewBindings.findChildViewById(rootView, id);
      if (tvParty == null) {
        break missingId;
      }

      id = R.id.tvPipe;
      AppCompatTextView tvPipe = ViewBindings.findChildViewById(rootView, id);
      if (tvPipe == null) {
        break missingId;
      }

      id = R.id.tvSeats;
      AppCompatTextView tvSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvSeats == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed. A root that is not a
      // ConstraintLayout therefore surfaces as ClassCastException, not as a missing-view report.
      return new ItemPartyWiseBinding((ConstraintLayout) rootView, progress, tvAlliance, tvDelta,
          tvParty, tvPipe, tvSeats);
    }
    ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
