/*
 * Binds the notification widget card: a FrameLayout root containing a LinearLayout, a button, a
 * RecyclerView, two RobotoRegularTextView labels and a ComposeView header. The inflate overloads
 * build the tree from layout_notification_widget, attach it if asked, and then call bind. bind
 * fetches the six children by id one after another and keeps the current id. On the first failed
 * lookup it reports that view's resource name to ErrorReporter3.reportError and returns null, and
 * no binding is built.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import unnamed.ErrorReporter3;

public final class LayoutNotificationWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout blurView;

  @NonNull
  public final AppCompatButton btnGoToSetting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RobotoRegularTextView settings;

  @NonNull
  public final RobotoRegularTextView txtAlertMsg;

  /**
   * The header is a ComposeView, a View that hosts Jetpack Compose content, and is found by id
   * like the other children.
   */
  @NonNull
  public final ComposeView widgetHeader;

  public LayoutNotificationWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout blurView, @NonNull AppCompatButton btnGoToSetting,
      @NonNull RecyclerView recyclerView, @NonNull RobotoRegularTextView settings,
      @NonNull RobotoRegularTextView txtAlertMsg, @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnGoToSetting = btnGoToSetting;
    this.recyclerView = recyclerView;
    this.settings = settings;
    this.txtAlertMsg = txtAlertMsg;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without attaching, so that its layout params
    // resolve; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_notification_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // Lookups run in field order, and any failure breaks here with id unchanged. For example, if
    // recycler_view is absent, id keeps that value, and blurView and btnGoToSetting are discarded
    // even though they were found.
    missingId: {
      id = R.id.blurView;
      LinearLayout blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btnGoToSetting;
      AppCompatButton btnGoToSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSetting == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.settings;
      RobotoRegularTextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.txtAlertMsg;
      RobotoRegularTextView txtAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertMsg == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutNotificationWidgetBinding((FrameLayout) rootView, blurView, btnGoToSetting,
          recyclerView, settings, txtAlertMsg, widgetHeader);
    }
    // The failing id's resource name makes the reported message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
