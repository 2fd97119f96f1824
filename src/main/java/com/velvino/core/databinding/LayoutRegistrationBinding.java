/*
 * Binds the registration layout: a LinearLayout root with a gradient view, an inner box layout and
 * a wall image. inflate produces the root from the layout resource and hands it to bind, which
 * resolves the children by ID, reuses the root itself as regLayout and builds the binding only
 * when every lookup succeeds. Otherwise the missing ID is passed to ErrorReporter3 and thrown as a
 * NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class LayoutRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View gradientLayout;

  @NonNull
  public final LinearLayout regBoxLayout;

  @NonNull
  public final LinearLayout regLayout;

  @NonNull
  public final ImageView regWallImage;

  public LayoutRegistrationBinding(@NonNull LinearLayout rootView, @NonNull View gradientLayout,
      @NonNull LinearLayout regBoxLayout, @NonNull LinearLayout regLayout,
      @NonNull ImageView regWallImage) {
    this.rootView = rootView;
    this.gradientLayout = gradientLayout;
    this.regBoxLayout = regBoxLayout;
    this.regLayout = regLayout;
    this.regWallImage = regWallImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below only on request, so bind always receives this layout's
    // own root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order gradient_layout, reg_box_layout, reg_wall_image; the first
      // absent one is named in the exception.
      id = R.id.gradient_layout;
      View gradientLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradientLayout == null) {
        break missingId;
      }

      id = R.id.reg_box_layout;
      LinearLayout regBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (regBoxLayout == null) {
        break missingId;
      }

      // regLayout is the root itself, so it needs no lookup or null check and cannot send control
      // to the missing-view path; regLayout and getRoot() are the same object.
      LinearLayout regLayout = (LinearLayout) rootView;

      id = R.id.reg_wall_image;
      ImageView regWallImage = ViewBindings.findChildViewById(rootView, id);
      if (regWallImage == null) {
        break missingId;
      }

      return new LayoutRegistrationBinding((LinearLayout) rootView, gradientLayout, regBoxLayout,
          regLayout, regWallImage);
    }
    // id still holds the ID of the failed lookup, since the regLayout step in between does not
    // change it.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
