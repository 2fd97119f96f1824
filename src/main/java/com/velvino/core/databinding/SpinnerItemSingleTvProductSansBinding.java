/*
 * Binds the spinner_item_single_tv_product_sans layout, a LinearLayout holding a StyledTextView
 * title and a divider view. inflate builds the tree and calls bind, which finds the title and then
 * the divider by id. Unlike the slider and tab bindings, a missing child here is reported and bind
 * returns null. inflate passes that null straight back to its caller.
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
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class SpinnerItemSingleTvProductSansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledTextView tvTitle;

  @NonNull
  public final View viewDivider;

  public SpinnerItemSingleTvProductSansBinding(@NonNull LinearLayout rootView,
      @NonNull StyledTextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemSingleTvProductSansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemSingleTvProductSansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_single_tv_product_sans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemSingleTvProductSansBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // With both children absent, id is still R.id.tv_title at the break, so only the title is
      // named in the report.
      id = R.id.tv_title;
      StyledTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, after both lookups have succeeded.
      return new SpinnerItemSingleTvProductSansBinding((LinearLayout) rootView, tvTitle,
          viewDivider);
    }
    // getResourceName expands id to its full resource name for the report. Execution then falls
    // through to a null return rather than an exception.
    ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
