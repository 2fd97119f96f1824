/*
 * Wraps the live_tv_tab_view tree under a ConstraintLayout root. inflate creates the tree and
 * passes it to bind, which looks up four required children in order and stores them in public
 * final fields through the constructor. If a child is missing, bind reports its resource name
 * through ErrorReporter3 and then throws NullPointerException with the same message, so a caller
 * never gets a partly filled binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class LiveTvTabViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewTab;

  @NonNull
  public final ConstraintLayout liveTvConstraintLayout;

  @NonNull
  public final AppCompatImageView liveTvLogo;

  @NonNull
  public final AppCompatImageView liveTvTriangle;

  public LiveTvTabViewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardViewTab,
      @NonNull ConstraintLayout liveTvConstraintLayout, @NonNull AppCompatImageView liveTvLogo,
      @NonNull AppCompatImageView liveTvTriangle) {
    this.rootView = rootView;
    this.cardViewTab = cardViewTab;
    this.liveTvConstraintLayout = liveTvConstraintLayout;
    this.liveTvLogo = liveTvLogo;
    this.liveTvTriangle = liveTvTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTvTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTvTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that parent can supply layout params, then added by hand.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_tv_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTvTabViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the code after this block with id still holding that lookup. For
    // example, a missing liveTvLogo leaves id at R.id.liveTvLogo, and liveTvTriangle is never
    // searched.
    missingId: {
      id = R.id.cardViewTab;
      CardView cardViewTab = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTab == null) {
        break missingId;
      }

      id = R.id.liveTvConstraintLayout;
      // This ConstraintLayout is found by lookup below the root, unlike the root ConstraintLayout
      // that getRoot returns.
      ConstraintLayout liveTvConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveTvConstraintLayout == null) {
        break missingId;
      }

      id = R.id.liveTvLogo;
      AppCompatImageView liveTvLogo = ViewBindings.findChildViewById(rootView, id);
      if (liveTvLogo == null) {
        break missingId;
      }

      id = R.id.liveTvTriangle;
      AppCompatImageView liveTvTriangle = ViewBindings.findChildViewById(rootView, id);
      if (liveTvTriangle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, or it throws ClassCastException.
      return new LiveTvTabViewBinding((ConstraintLayout) rootView, cardViewTab,
          liveTvConstraintLayout, liveTvLogo, liveTvTriangle);
    }
    // getResourceName expands the failed ID to its package:type/entry form, which is used in both
    // the report and the exception.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Throwing after the report means inflate and bind end in an exception whenever any of the
    // four views is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
