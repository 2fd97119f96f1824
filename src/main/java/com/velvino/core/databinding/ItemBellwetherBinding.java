/*
 * Binds item_bellwether, whose constraint layout root is exposed both as the root and as clHeader,
 * so bind does no child lookups. inflate creates the view and bind casts it. A null view is
 * reported through ErrorReporter3 with the text "rootView" and yields null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemBellwetherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the one cast view for both parameters.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  public ItemBellwetherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader) {
    this.rootView = rootView;
    this.clHeader = clHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBellwetherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBellwetherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bellwether, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBellwetherBinding bind(@NonNull View rootView) {
    // Only null input is handled here, since no child lookup exists that could fail; a non-null
    // root of another type fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      ErrorReporter3.report("rootView");
      return null;
    }

    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    return new ItemBellwetherBinding((ConstraintLayout) rootView, constraintLayout);
  }
}
