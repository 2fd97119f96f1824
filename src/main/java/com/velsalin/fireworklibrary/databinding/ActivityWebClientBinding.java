/*
 * Holds typed references to the views of the activity_web_client layout and one bindable
 * event-handler variable. Its static inflate and bind factories resolve that layout's id through
 * the ViewDataBinding base. The concrete subclass supplies setEventHandler and the binding logic.
 * Callers inflate or bind, then set the handler so a tap on the back view can reach it.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.views.FireworkWebClientActivity;

public abstract class ActivityWebClientBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView videoType;

  @NonNull
  public final WebView webview;

  /**
   * Read by the subclass's click callback when the back view is tapped. It stays null until
   * setEventHandler runs, and getEventHandler returns it as stored.
   */
  @Bindable
  public FireworkWebClientActivity mEventHandler;

  /**
   * Each view argument must be the matching view from the inflated layout, which the subclass
   * takes from its bindings array. _localFieldCount is how many observable fields the binding
   * tracks.
   */
  public ActivityWebClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ProgressBar loading, LinearLayout titleLayout, TextView videoType,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.loading = loading;
    this.titleLayout = titleLayout;
    this.videoType = videoType;
    this.webview = webview;
  }

  /**
   * Implementations store the handler and schedule a rebind; null is accepted and turns back-view
   * taps into no-ops.
   */
  public abstract void setEventHandler(@Nullable FireworkWebClientActivity eventHandler);

  @Nullable
  public FireworkWebClientActivity getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static ActivityWebClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default DataBindingComponent, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_web_client through ViewDataBinding. attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<ActivityWebClientBinding>inflateInternal(inflater, R.layout.activity_web_client, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWebClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root view detached and without parent
    // layout parameters.
    return ViewDataBinding.<ActivityWebClientBinding>inflateInternal(inflater, R.layout.activity_web_client, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWebClientBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from the activity_web_client layout for the cast to this type to hold.
    return (ActivityWebClientBinding)bind(component, view, R.layout.activity_web_client);
  }
}
