/*
 * Gives typed access to six views of the fb_instagram_view layout, whose root is a LinearLayout:
 * two HtmlTextview fields, a Button, a nested LinearLayout, an AppCompatImageView and a plain
 * View. Callers either inflate the layout, optionally adding it to a parent, or bind an existing
 * tree. Both paths go through bind, which checks each child in turn and throws a
 * NullPointerException naming the first missing id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;

import unnamed.ErrorReporter;

public final class FbInstagramViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * HtmlTextview is a view class from com.velvino.core.views. The view under date_line must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final HtmlTextview dateLine;

  @NonNull
  public final HtmlTextview description;

  @NonNull
  public final Button facebookBtn;

  @NonNull
  public final LinearLayout fbVideoContainer;

  @NonNull
  public final AppCompatImageView postImage;

  /**
   * Held as a plain View, so a view of any class under view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  public FbInstagramViewBinding(@NonNull LinearLayout rootView, @NonNull HtmlTextview dateLine,
      @NonNull HtmlTextview description, @NonNull Button facebookBtn,
      @NonNull LinearLayout fbVideoContainer, @NonNull AppCompatImageView postImage,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.dateLine = dateLine;
    this.description = description;
    this.facebookBtn = facebookBtn;
    this.fbVideoContainer = fbVideoContainer;
    this.postImage = postImage;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbInstagramViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the LayoutInflater cannot build layout parameters for the root and
    // drops its layout_ attributes from the XML. The returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbInstagramViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Here parent only provides layout parameters. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fb_instagram_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbInstagramViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. The first one that returns null breaks out with id left at
      // that child's id, so later children are not checked.
      id = R.id.date_line;
      HtmlTextview dateLine = ViewBindings.findChildViewById(rootView, id);
      if (dateLine == null) {
        break missingId;
      }

      id = R.id.description;
      HtmlTextview description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.facebook_btn;
      Button facebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.fb_video_container;
      LinearLayout fbVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fbVideoContainer == null) {
        break missingId;
      }

      id = R.id.post_image;
      AppCompatImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root other than a LinearLayout
      // throws a ClassCastException here.
      return new FbInstagramViewBinding((LinearLayout) rootView, dateLine, description,
          facebookBtn, fbVideoContainer, postImage, viewLine);
    }
    // Resolves the failing id to its full resource name, reports the message, and then throws it
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
	throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
