/*
 * Wraps the chat_bot_bottom_sheet layout. inflate builds the tree, and bind uses the LinearLayout
 * root as bottomSheet, then looks up the close view and the VideoEnabledWebview, and the binding
 * holds all of these for callers.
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
import com.velvino.core.views.VideoEnabledWebview;

import unnamed.ErrorReporter3;

public final class ChatBotBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind assigns the root itself here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final View close;

  @NonNull
  public final VideoEnabledWebview webView;

  public ChatBotBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull View close,
      @NonNull VideoEnabledWebview webView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.close = close;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBotBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBotBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params. addView below attaches
    // it when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.chat_bot_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBotBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first and throws ClassCastException if the root is not a LinearLayout. No
      // lookup has run yet at this point, so only the two lookups below can lead to the reporting
      // path.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.webView;
      VideoEnabledWebview webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ChatBotBottomSheetBinding((LinearLayout) rootView, bottomSheet, close, webView);
    }
    // id holds whichever of close or webView was not found, checked in that order, and its
    // resource name is passed to ErrorReporter3.report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
