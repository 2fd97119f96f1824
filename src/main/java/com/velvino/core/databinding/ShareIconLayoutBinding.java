/*
 * Binds the share-icon layout: a RelativeLayout root holding one AppCompatImageView under
 * R.id.img_share_icon. inflate() builds the tree and passes the root to bind(). bind() finds the
 * image and keeps it, with the root, in final fields.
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

public final class ShareIconLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgShareIcon;

  public ShareIconLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgShareIcon) {
    this.rootView = rootView;
    this.imgShareIcon = imgShareIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params; addView attaches the root
    // only when asked.
    View root = inflater.inflate(R.layout.share_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareIconLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // img_share_icon is the only lookup, so it is the only id that can reach the report.
    missingId: {
      id = R.id.img_share_icon;
      AppCompatImageView imgShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgShareIcon == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ShareIconLayoutBinding((RelativeLayout) rootView, imgShareIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Throws a NullPointerException with the reported message, so callers never get a binding
    // lacking imgShareIcon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
