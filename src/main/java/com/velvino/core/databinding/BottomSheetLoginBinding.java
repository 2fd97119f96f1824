/*
 * Binds the bottom_sheet_login layout, a CoordinatorLayout root with a CardView and a LinearLayout
 * beneath it. Both inflate methods inflate the layout and hand the root to bind. bind looks up
 * bottom_sheet and then txv_login, builds the binding only when both exist, and otherwise reports
 * the missing id by its resource name.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class BottomSheetLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView bottomSheet;

  /**
   * Held as a LinearLayout; if the view carrying txv_login is of an incompatible class, bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout txvLogin;

  public BottomSheetLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView bottomSheet, @NonNull LinearLayout txvLogin) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.txvLogin = txvLogin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true, the next step adds
    // it, and this needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // If bottom_sheet is missing, id stays R.id.bottom_sheet and txv_login is never searched; if
    // only txv_login is missing, id is R.id.txv_login when the block is left.
    missingId: {
      id = R.id.bottom_sheet;
      CardView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.txv_login;
      LinearLayout txvLogin = ViewBindings.findChildViewById(rootView, id);
      if (txvLogin == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout.
      return new BottomSheetLoginBinding((CoordinatorLayout) rootView, bottomSheet, txvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
