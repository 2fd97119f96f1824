/*
 * Wraps item_web_stories_layout, a RelativeLayout root containing a card, an image, a
 * SlideIndicator, and two styled text views for a title and a publication date. inflate builds the
 * tree and passes it to bind. bind looks up five children in a fixed order and returns a binding
 * only when all of them are found. No public field holds the root, so getRoot is the only way to
 * reach it.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.utils.pagerutils.SlideIndicator;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class ItemWebStoriesLayoutBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind casts the inflated view to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvWebsRoot;

  @NonNull
  public final SlideIndicator indicatorWebs;

  @NonNull
  public final ImageView ivWebs;

  @NonNull
  public final StyledTextView tvWebsPubDate;

  @NonNull
  public final StyledTextView tvWebsTitle;

  public ItemWebStoriesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvWebsRoot, @NonNull SlideIndicator indicatorWebs, @NonNull ImageView ivWebs,
      @NonNull StyledTextView tvWebsPubDate, @NonNull StyledTextView tvWebsTitle) {
    this.rootView = rootView;
    this.cvWebsRoot = cvWebsRoot;
    this.indicatorWebs = indicatorWebs;
    this.ivWebs = ivWebs;
    this.tvWebsPubDate = tvWebsPubDate;
    this.tvWebsTitle = tvWebsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebStoriesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebStoriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and bind receives the
    // RelativeLayout root; attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_web_stories_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebStoriesLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // id is set before each lookup, so a break reports the first absent child; e.g. with
    // cv_webs_root found but indicator_webs missing, indicator_webs is named and iv_webs onward
    // are never searched.
    missingId: {
      id = R.id.cv_webs_root;
      CardView cvWebsRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvWebsRoot == null) {
        break missingId;
      }

      id = R.id.indicator_webs;
      // A view with this ID that is not a SlideIndicator throws ClassCastException at this
      // assignment, since the generic result is unchecked.
      SlideIndicator indicatorWebs = ViewBindings.findChildViewById(rootView, id);
      if (indicatorWebs == null) {
        break missingId;
      }

      id = R.id.iv_webs;
      ImageView ivWebs = ViewBindings.findChildViewById(rootView, id);
      if (ivWebs == null) {
        break missingId;
      }

      id = R.id.tv_webs_pub_date;
      StyledTextView tvWebsPubDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsPubDate == null) {
        break missingId;
      }

      id = R.id.tv_webs_title;
      StyledTextView tvWebsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsTitle == null) {
        break missingId;
      }

      // The cast of rootView happens only after all five lookups succeed; a root of another type
      // throws ClassCastException here.
      return new ItemWebStoriesLayoutBinding((RelativeLayout) rootView, cvWebsRoot, indicatorWebs,
          ivWebs, tvWebsPubDate, tvWebsTitle);
    }
    // Resolves id into its package:type/entry resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportNull("Missing required view with ID: ".concat(missingId));
    // Reached only when ErrorReporter3.reportNull returns.
    return null;
  }
}
