/*
 * Binds the pip_menu_layout layout, a RelativeLayout root with one required AppCompatImageView.
 * inflate creates the layout detached, attaches it on request, and calls bind. bind finds the
 * image by id, and if the image is absent it reports the id's resource name to ErrorReporter3 and
 * returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class PipMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgPipMenu;

  public PipMenuLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgPipMenu) {
    this.rootView = rootView;
    this.imgPipMenu = imgPipMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PipMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so this returns its root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.pip_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipMenuLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; break out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.img_pip_menu;
      // The helper casts to AppCompatImageView without checking the type. A view of another type
      // under this id throws ClassCastException here.
      AppCompatImageView imgPipMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgPipMenu == null) {
        break missingId;
      }

      // The root is cast directly because the lookup helper never returns the root itself.
      return new PipMenuLayoutBinding((RelativeLayout) rootView, imgPipMenu);
    }
    // For example, a missing img_pip_menu gives "com.velvino.core:id/img_pip_menu" in the reported
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
