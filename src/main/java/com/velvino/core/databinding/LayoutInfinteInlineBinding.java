/*
 * Binds layout_infinte_inline to typed fields through an inflate-then-bind path. bind finds five
 * children by id, uses the ConstraintLayout root itself as trendingContainer, and builds the
 * binding only when every lookup succeeds. The first missing child ends bind, and its resource
 * name is reported. Unlike the card variant above, this layout binds no card view, no description
 * text and no separate trending container child.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class LayoutInfinteInlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout infiniteInline;

  @NonNull
  public final View onePlusDivider;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Filled by bind with the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout trendingContainer;

  @NonNull
  public final StyledTextView videoTitleTextView;

  @NonNull
  public final ComposeView widgetHeader;

  public LayoutInfinteInlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout infiniteInline, @NonNull View onePlusDivider,
      @NonNull LinearLayout titleContainer, @NonNull ConstraintLayout trendingContainer,
      @NonNull StyledTextView videoTitleTextView, @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.infiniteInline = infiniteInline;
    this.onePlusDivider = onePlusDivider;
    this.titleContainer = titleContainer;
    this.trendingContainer = trendingContainer;
    this.videoTitleTextView = videoTitleTextView;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfinteInlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfinteInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the new root because attachToParent is passed as false; parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.layout_infinte_inline, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfinteInlineBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.infinite_inline;
      FrameLayout infiniteInline = ViewBindings.findChildViewById(rootView, id);
      if (infiniteInline == null) {
        break missingId;
      }

      id = R.id.one_plus_divider;
      View onePlusDivider = ViewBindings.findChildViewById(rootView, id);
      if (onePlusDivider == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Casts the root instead of looking it up, so id is not changed; a root of another class
      // throws a ClassCastException here instead of producing a missing-id report.
      ConstraintLayout trendingContainer = (ConstraintLayout) rootView;

      id = R.id.video_title_text_view;
      StyledTextView videoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTextView == null) {
        break missingId;
      }

      // Example: with every earlier view present and widgetHeader absent, the break leaves id at
      // R.id.widgetHeader.
      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      return new LayoutInfinteInlineBinding((ConstraintLayout) rootView, infiniteInline,
          onePlusDivider, titleContainer, trendingContainer, videoTitleTextView, widgetHeader);
    }
    // Resolves the id left by the break to its full resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting is up to ErrorReporter3.fail; null is returned only if that call returns.
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
