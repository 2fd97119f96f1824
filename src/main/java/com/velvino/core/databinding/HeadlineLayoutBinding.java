/*
 * Connects the headline_layout layout, rooted in a LinearLayout, to typed fields for its headline
 * text and separator. inflate builds the tree and gives its root to bind. bind checks the two
 * children in order and either constructs the binding or reports the first absent id and throws
 * NullPointerException. The root is held both as rootView and as mainHeadlinelayout, which are the
 * same object.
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

public final class HeadlineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainHeadlinelayout;

  @NonNull
  public final StyledTextView newsHeadlineText;

  @NonNull
  public final View viewSeparatorHeadline;

  public HeadlineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainHeadlinelayout, @NonNull StyledTextView newsHeadlineText,
      @NonNull View viewSeparatorHeadline) {
    this.rootView = rootView;
    this.mainHeadlinelayout = mainHeadlinelayout;
    this.newsHeadlineText = newsHeadlineText;
    this.viewSeparatorHeadline = viewSeparatorHeadline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's root, not the parent, is returned; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.headline_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlineLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException with no missing-view report.
      LinearLayout mainHeadlinelayout = (LinearLayout) rootView;

      id = R.id.news_headline_text;
      StyledTextView newsHeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (newsHeadlineText == null) {
        break missingId;
      }

      id = R.id.view_separator_headline;
      View viewSeparatorHeadline = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorHeadline == null) {
        break missingId;
      }

      return new HeadlineLayoutBinding((LinearLayout) rootView, mainHeadlinelayout, newsHeadlineText,
          viewSeparatorHeadline);
    }
    // Example: when view_separator_headline is absent, id holds R.id.view_separator_headline,
    // because the headline text was found first.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
