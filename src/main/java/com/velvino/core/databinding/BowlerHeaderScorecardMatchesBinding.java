/*
 * Binds the bowler header layout, a LinearLayout root with no child views held by ID. inflate
 * builds the layout and passes its root to bind, and getRoot then returns it.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

public final class BowlerHeaderScorecardMatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public BowlerHeaderScorecardMatchesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BowlerHeaderScorecardMatchesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BowlerHeaderScorecardMatchesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when not attaching. Adding the view happens
    // separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bowler_header_scorecard_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BowlerHeaderScorecardMatchesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the inflated root is a LinearLayout.
    return new BowlerHeaderScorecardMatchesBinding((LinearLayout) rootView);
  }
}
