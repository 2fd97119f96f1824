/*
 * Holds the views of the language_selection_bottom_sheet layout: a CoordinatorLayout root
 * containing a LinearLayout bottom sheet and the cancel, confirm and message text views. inflate
 * builds the tree and hands it to bind. bind looks up the four children in a fixed order and
 * constructs the binding only when all of them are present.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class LanguageSelectionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final AppCompatTextView message;

  public LanguageSelectionBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull AppCompatTextView cancel,
      @NonNull AppCompatTextView confirm, @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cancel = cancel;
    this.confirm = confirm;
    this.message = message;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.language_selection_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSelectionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when one fails it names that view and the later
    // lookups are skipped. Example: if cancel is missing, bottom_sheet is found, id becomes
    // R.id.cancel, the block is left, and confirm and message are never searched.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new LanguageSelectionBottomSheetBinding((CoordinatorLayout) rootView, bottomSheet,
          cancel, confirm, message);
    }
    // Only the first missing id is reported through ErrorReporter3.report, and null is returned in
    // place of a binding.
    String missingId2 = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId2));
    return null;
  }
}
