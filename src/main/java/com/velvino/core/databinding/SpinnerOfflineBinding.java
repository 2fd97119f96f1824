/*
 * Binds the spinner_offline layout: a LinearLayout root with a RobotoRegularTextView section title
 * and a CustomSpinner. Both inflate overloads end in bind, which looks up the title and then the
 * spinner by id and builds the binding from them. When a lookup fails, bind reports the missing id
 * and returns null, so this code raises no exception for an absent child.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.CustomSpinner;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import unnamed.ErrorReporter3;

public final class SpinnerOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView sectionTitle;

  @NonNull
  public final CustomSpinner spinner;

  public SpinnerOfflineBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView sectionTitle, @NonNull CustomSpinner spinner) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here, since attach is false. Adding the view
    // to parent is done separately below.
    View root = inflater.inflate(R.layout.spinner_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerOfflineBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.section_title;
      RobotoRegularTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // Reached only when section_title was found. A missing spinner leaves id at R.id.spinner for
      // the report.
      id = R.id.spinner;
      CustomSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once both children exist. A root of another type then
      // throws ClassCastException.
      return new SpinnerOfflineBinding((LinearLayout) rootView, sectionTitle, spinner);
    }
    // The report names the missing child, and the null returned next is what inflate hands back to
    // its caller.
    ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
