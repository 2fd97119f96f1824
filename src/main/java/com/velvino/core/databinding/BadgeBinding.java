/*
 * Binds the badge layout: a RelativeLayout root containing a RadioGroup and two RadioButtons. bind
 * looks up edition_1, edition_2 and toggle in that order and reuses the root itself as
 * editionLayout. It then either returns a filled holder or reports the first missing id through
 * ErrorReporter3 and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class BadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton edition1;

  @NonNull
  public final RadioButton edition2;

  @NonNull
  public final RelativeLayout editionLayout;

  @NonNull
  public final RadioGroup toggle;

  public BadgeBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton edition1,
      @NonNull RadioButton edition2, @NonNull RelativeLayout editionLayout,
      @NonNull RadioGroup toggle) {
    this.rootView = rootView;
    this.edition1 = edition1;
    this.edition2 = edition2;
    this.editionLayout = editionLayout;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only lends layout params here. Attaching is done afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edition_1;
      RadioButton edition1 = ViewBindings.findChildViewById(rootView, id);
      if (edition1 == null) {
        break missingId;
      }

      id = R.id.edition_2;
      RadioButton edition2 = ViewBindings.findChildViewById(rootView, id);
      if (edition2 == null) {
        break missingId;
      }

      // editionLayout is the root view itself, so it needs no lookup and cannot fail.
      // ViewBindings.findChildViewById searches only the root's descendants and would not find the
      // root anyway.
      RelativeLayout editionLayout = (RelativeLayout) rootView;

      id = R.id.toggle;
      RadioGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new BadgeBinding((RelativeLayout) rootView, edition1, edition2, editionLayout, toggle);
    }
    // This is reached only by a break, so id holds whichever of edition_1, edition_2 or toggle was
    // absent first.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
