/*
 * Binds a calendar day cell whose entire layout is a single RobotoRegularTextView, so the root
 * itself is the text view callers work with. inflate creates it and bind wraps an existing view.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public final class ControlCalendarDayBinding implements ViewBinding {
  @NonNull
  private final RobotoRegularTextView rootView;

  public ControlCalendarDayBinding(@NonNull RobotoRegularTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RobotoRegularTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root can be added to parent explicitly below; that
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.control_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlCalendarDayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be the RobotoRegularTextView subclass, or this cast throws
    // ClassCastException.
    return new ControlCalendarDayBinding((RobotoRegularTextView) rootView);
  }
}
