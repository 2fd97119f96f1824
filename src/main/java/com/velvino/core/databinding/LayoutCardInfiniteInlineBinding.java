/*
 * Binds layout_card_infinite_inline to typed fields. inflate builds the tree and passes its root
 * to bind, which looks up eight children by id and hands them, with the root, to the constructor.
 * The root ConstraintLayout fills two slots, the private rootView and the public trendingRoot,
 * because bind reuses it instead of searching for it. A failed lookup ends bind early and reports
 * the missing id's resource name.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class LayoutCardInfiniteInlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout infiniteInline;

  @NonNull
  public final View onePlusDivider;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final CardView trendingCardView;

  @NonNull
  public final ConstraintLayout trendingContainer;

  /**
   * When built by bind, this is the same object as the private rootView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout trendingRoot;

  @NonNull
  public final AppCompatTextView tvCardDescriptionBelowText;

  @NonNull
  public final StyledTextView videoTitleTextView;

  /**
   * Found like any other child; nothing here sets its composed content.
   */
  @NonNull
  public final ComposeView widgetHeader;

  public LayoutCardInfiniteInlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout infiniteInline, @NonNull View onePlusDivider,
      @NonNull LinearLayout titleContainer, @NonNull CardView trendingCardView,
      @NonNull ConstraintLayout trendingContainer, @NonNull ConstraintLayout trendingRoot,
      @NonNull AppCompatTextView tvCardDescriptionBelowText,
      @NonNull StyledTextView videoTitleTextView, @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.infiniteInline = infiniteInline;
    this.onePlusDivider = onePlusDivider;
    this.titleContainer = titleContainer;
    this.trendingCardView = trendingCardView;
    this.trendingContainer = trendingContainer;
    this.trendingRoot = trendingRoot;
    this.tvCardDescriptionBelowText = tvCardDescriptionBelowText;
    this.videoTitleTextView = videoTitleTextView;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardInfiniteInlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardInfiniteInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the new root (with true, inflate returns the
    // parent), while parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_card_infinite_inline, parent, false);
    // A true flag with a null parent fails on addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardInfiniteInlineBinding bind(@NonNull View rootView) {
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

      id = R.id.trending_card_view;
      CardView trendingCardView = ViewBindings.findChildViewById(rootView, id);
      if (trendingCardView == null) {
        break missingId;
      }

      id = R.id.trending_container;
      ConstraintLayout trendingContainer = ViewBindings.findChildViewById(rootView, id);
      if (trendingContainer == null) {
        break missingId;
      }

      // The root itself serves as trendingRoot, so there is no lookup and id is not updated. The
      // cast runs before the remaining lookups, so a root of another class throws a
      // ClassCastException here instead of reaching the missing-id report.
      ConstraintLayout trendingRoot = (ConstraintLayout) rootView;

      // Example: if every view through trending_container is found but this one is missing, id is
      // R.id.tvCardDescriptionBelowText when the break leaves the block.
      id = R.id.tvCardDescriptionBelowText;
      AppCompatTextView tvCardDescriptionBelowText = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDescriptionBelowText == null) {
        break missingId;
      }

      id = R.id.video_title_text_view;
      StyledTextView videoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTextView == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView is cast again for the constructor's
      // first parameter.
      return new LayoutCardInfiniteInlineBinding((ConstraintLayout) rootView, infiniteInline,
          onePlusDivider, titleContainer, trendingCardView, trendingContainer, trendingRoot,
          tvCardDescriptionBelowText, videoTitleTextView, widgetHeader);
    }
    // getResourceName gives the full package:type/entry name of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting is left to ErrorReporter3.fail; the null return follows only if that call returns
    // normally.
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
