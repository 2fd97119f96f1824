/*
 * Binds the cube_menu_layout layout, whose RelativeLayout root holds one required image view,
 * imgCubeMenu. inflate builds the view tree and passes the root to bind. bind looks up
 * img_cube_menu and either wraps the root and image in a binding, or reports the missing id's
 * resource name and returns null.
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

public final class CubeMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgCubeMenu;

  public CubeMenuLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgCubeMenu) {
    this.rootView = rootView;
    this.imgCubeMenu = imgCubeMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CubeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CubeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root and not parent;
    // attaching is done below with addView.
    View root = inflater.inflate(R.layout.cube_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CubeMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_cube_menu;
      AppCompatImageView imgCubeMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgCubeMenu == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root throws instead of being reported.
      return new CubeMenuLayoutBinding((RelativeLayout) rootView, imgCubeMenu);
    }
    // id can only be R.id.img_cube_menu here, since that is the only lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
