/*
 * Binds a layout whose root is a single CheckedTextView. The root is exposed both through getRoot
 * and as text1. bind only checks the root for null and casts it, without any child lookups.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ViewCheckedTextviewBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final CheckedTextView text1;

  public ViewCheckedTextviewBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckedTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckedTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params. The addView call below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_checked_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckedTextviewBinding bind(@NonNull View rootView) {
    // A null root is reported under the label rootView, and the method returns null if the report
    // call returns.
    if (rootView == null) {
      ErrorReporter3.report("rootView");
      return null;
    }
    // A root that is not a CheckedTextView fails this cast with ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;
    return new ViewCheckedTextviewBinding((CheckedTextView) rootView, text1);
  }
}
