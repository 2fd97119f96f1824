/*
 * Holds typed views of the quality_selection_bottom_sheet layout: a CoordinatorLayout root, a
 * LinearLayout bottom_sheet, the RecyclerView listViewQuality and a RobotoBoldTextView message.
 * Both inflate overloads end in bind, which resolves the three children in that order and builds
 * the binding once all are present. A missing child stops the lookups at that point; its resource
 * name goes to ErrorReporter3.reportError and bind returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import unnamed.ErrorReporter3;

public final class QualitySelectionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final RecyclerView listViewQuality;

  @NonNull
  public final RobotoBoldTextView message;

  public QualitySelectionBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull RecyclerView listViewQuality,
      @NonNull RobotoBoldTextView message) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.listViewQuality = listViewQuality;
    this.message = message;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualitySelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualitySelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot false makes inflate return the
    // CoordinatorLayout root, which bind casts, instead of the parent.
    View root = inflater.inflate(R.layout.quality_selection_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualitySelectionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.listViewQuality;
      RecyclerView listViewQuality = ViewBindings.findChildViewById(rootView, id);
      if (listViewQuality == null) {
        break missingId;
      }

      id = R.id.message;
      // The lookup is typed by assignment, so a view with id message that is not a
      // RobotoBoldTextView throws ClassCastException rather than counting as missing.
      RobotoBoldTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new QualitySelectionBottomSheetBinding((CoordinatorLayout) rootView, bottomSheet,
          listViewQuality, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
