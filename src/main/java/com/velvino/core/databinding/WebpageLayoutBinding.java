/*
 * Inflates webpage_layout and binds its LinearLayout root to nine view references: eight children
 * found by ID and itemLayout, which is the root itself. inflate creates the tree and passes it to
 * bind, which runs the lookups in declaration order, stops at the first absent ID and reports its
 * resource name through ErrorReporter3, or else builds the binding through the constructor. The
 * custom StyledTextView and VideoEnabledWebview children come back from the same generic lookup as
 * the platform views, their type set by the receiving variable.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.VideoEnabledWebview;

import unnamed.ErrorReporter3;

public final class WebpageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bigWebViewLayout;

  @NonNull
  public final FrameLayout frameLayoutShare;

  @NonNull
  public final View headlineGap;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final VideoEnabledWebview newsWebview;

  @NonNull
  public final LinearLayout newsWebviewCardLayout;

  @NonNull
  public final StyledTextView newsWebviewTextBottom;

  @NonNull
  public final StyledTextView newsWebviewTextTop;

  @NonNull
  public final AppCompatImageView shareIcon;

  public WebpageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bigWebViewLayout, @NonNull FrameLayout frameLayoutShare,
      @NonNull View headlineGap, @NonNull LinearLayout itemLayout,
      @NonNull VideoEnabledWebview newsWebview, @NonNull LinearLayout newsWebviewCardLayout,
      @NonNull StyledTextView newsWebviewTextBottom, @NonNull StyledTextView newsWebviewTextTop,
      @NonNull AppCompatImageView shareIcon) {
    this.rootView = rootView;
    this.bigWebViewLayout = bigWebViewLayout;
    this.frameLayoutShare = frameLayoutShare;
    this.headlineGap = headlineGap;
    this.itemLayout = itemLayout;
    this.newsWebview = newsWebview;
    this.newsWebviewCardLayout = newsWebviewCardLayout;
    this.newsWebviewTextBottom = newsWebviewTextBottom;
    this.newsWebviewTextTop = newsWebviewTextTop;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebpageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebpageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.webpage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebpageLayoutBinding bind(@NonNull View rootView) {
    // Returns the binding once every required child is found; otherwise reports the first missing ID.
    int id;
    // id is reassigned before each of the eight lookups, so on a break the message names exactly
    // the view that was not found; if, say, everything up to news_webview_text_top is found but
    // shareIcon is not, shareIcon is reported.
    missingId: {
      id = R.id.bigWebView_layout;
      RelativeLayout bigWebViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigWebViewLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout_share;
      FrameLayout frameLayoutShare = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutShare == null) {
        break missingId;
      }

      id = R.id.headline_gap;
      View headlineGap = ViewBindings.findChildViewById(rootView, id);
      if (headlineGap == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so the root is cast here
      // instead of looked up; id is left unchanged because no lookup can fail at this step.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.news_webview;
      // The lookup is generic, and assigning its result checks the type, so a view with this ID
      // that is not a VideoEnabledWebview throws ClassCastException instead of being reported as
      // missing.
      VideoEnabledWebview newsWebview = ViewBindings.findChildViewById(rootView, id);
      if (newsWebview == null) {
        break missingId;
      }

      id = R.id.news_webview_CardLayout;
      LinearLayout newsWebviewCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsWebviewCardLayout == null) {
        break missingId;
      }

      id = R.id.news_webview_text_bottom;
      StyledTextView newsWebviewTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (newsWebviewTextBottom == null) {
        break missingId;
      }

      id = R.id.news_webview_text_top;
      StyledTextView newsWebviewTextTop = ViewBindings.findChildViewById(rootView, id);
      if (newsWebviewTextTop == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, the same cast that produced itemLayout
      // above.
      return new WebpageLayoutBinding((LinearLayout) rootView, bigWebViewLayout, frameLayoutShare,
          headlineGap, itemLayout, newsWebview, newsWebviewCardLayout, newsWebviewTextBottom,
          newsWebviewTextTop, shareIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    // After the report the caller receives null, never a partly filled binding.
    return null;
  }
}
