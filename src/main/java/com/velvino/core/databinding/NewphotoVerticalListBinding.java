/*
 * Holds typed references to the views of the newphoto_vertical_list layout, whose root is a
 * RelativeLayout. Both inflate overloads build that layout and pass it to bind. bind casts the
 * root and looks up five descendant views by id, constructing the binding only when all five are
 * found. On the first missing view it reports the resource name and throws NullPointerException,
 * so callers never receive a partly filled binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.CircularView;
import com.velvino.core.views.HtmlTextview;

import unnamed.ErrorReporter3;

public final class NewphotoVerticalListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final HtmlTextview photoDesc;

  @NonNull
  public final ImageView photoImgView;

  @NonNull
  public final CircularView photoNumber;

  @NonNull
  public final HtmlTextview photoSource;

  @NonNull
  public final HtmlTextview photoTitle;

  /**
   * Assigns references without validation; rootView and mainLayout are the same object when the
   * instance is built through bind.
   */
  public NewphotoVerticalListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull HtmlTextview photoDesc,
      @NonNull ImageView photoImgView, @NonNull CircularView photoNumber,
      @NonNull HtmlTextview photoSource, @NonNull HtmlTextview photoTitle) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.photoDesc = photoDesc;
    this.photoImgView = photoImgView;
    this.photoNumber = photoNumber;
    this.photoSource = photoSource;
    this.photoTitle = photoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewphotoVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewphotoVerticalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent only for layout params and attaches manually below when
    // requested; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.newphoto_vertical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewphotoVerticalListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Root-level field taken by cast, since findChildViewById only searches descendants; a root
      // that is not a RelativeLayout throws ClassCastException here before any lookup runs.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // id is set before each lookup so that a miss leaves it naming the absent view for the error
      // path.
      id = R.id.photoDesc;
      HtmlTextview photoDesc = ViewBindings.findChildViewById(rootView, id);
      if (photoDesc == null) {
        break missingId;
      }

      id = R.id.photo_img_view;
      ImageView photoImgView = ViewBindings.findChildViewById(rootView, id);
      if (photoImgView == null) {
        break missingId;
      }

      id = R.id.photoNumber;
      CircularView photoNumber = ViewBindings.findChildViewById(rootView, id);
      if (photoNumber == null) {
        break missingId;
      }

      id = R.id.photo_source;
      HtmlTextview photoSource = ViewBindings.findChildViewById(rootView, id);
      if (photoSource == null) {
        break missingId;
      }

      id = R.id.photoTitle;
      HtmlTextview photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      return new NewphotoVerticalListBinding((RelativeLayout) rootView, mainLayout, photoDesc,
          photoImgView, photoNumber, photoSource, photoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    // The exception stops the caller at the point of binding, after the reporter has already
    // received the same message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
