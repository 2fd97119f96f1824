/*
 * Binds the item_live_blog_child layout. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up circle_drawable, tvBlogTitle and tvTimeStamp in that order and wraps
 * them, with the ConstraintLayout root, in a holder of final references. At the first child it
 * cannot find, it stops and passes a message naming that id's resource to ErrorReporter3.report.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;

import unnamed.ErrorReporter3;

public final class ItemLiveBlogChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View circleDrawable;

  @NonNull
  public final HtmlTextview tvBlogTitle;

  @NonNull
  public final AppCompatTextView tvTimeStamp;

  public ItemLiveBlogChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull View circleDrawable, @NonNull HtmlTextview tvBlogTitle,
      @NonNull AppCompatTextView tvTimeStamp) {
    this.rootView = rootView;
    this.circleDrawable = circleDrawable;
    this.tvBlogTitle = tvBlogTitle;
    this.tvTimeStamp = tvTimeStamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBlogChildBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root layout_ attributes are not turned into LayoutParams,
    // so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBlogChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies LayoutParams here and
    // the add happens below. attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_live_blog_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBlogChildBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break leaves id holding the lookup that failed. For example, if circle_drawable is found
    // but tvBlogTitle is not, id is R.id.tvBlogTitle when control reaches the report.
    missingId: {
      id = R.id.circle_drawable;
      View circleDrawable = ViewBindings.findChildViewById(rootView, id);
      if (circleDrawable == null) {
        break missingId;
      }

      id = R.id.tvBlogTitle;
      HtmlTextview tvBlogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeStamp;
      AppCompatTextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemLiveBlogChildBinding((ConstraintLayout) rootView, circleDrawable, tvBlogTitle,
          tvTimeStamp);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
