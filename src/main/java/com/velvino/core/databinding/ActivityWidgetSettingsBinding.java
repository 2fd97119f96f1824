/*
 * Declares the binding contract for activity_widget_settings: typed references to an icon, a done
 * button, a divider, a header text and the top container, plus one bindable view model variable.
 * The model lives here in mViewModel, but only a subclass can set it, because setViewModel is
 * abstract; the subclass also decides how changes reach the views. Every inflate and bind overload
 * routes through ViewDataBinding with the same layout resource, using DataBindingUtil's default
 * component when none is given.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvino.core.R;
import com.velvino.core.homewidget.dialog.WidgetSettingsViewModel;

public abstract class ActivityWidgetSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final RelativeLayout topContainer;

  /**
   * Marked Bindable so the variable gets a property id that change notifications can name; it
   * stays null until setViewModel runs.
   */
  @Bindable
  protected WidgetSettingsViewModel mViewModel;

  public ActivityWidgetSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appIcon, AppCompatButton btnDone, View divider,
      AppCompatTextView header, RelativeLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.btnDone = btnDone;
    this.divider = divider;
    this.header = header;
    this.topContainer = topContainer;
  }

  /**
   * The base class only declares the setter; getViewModel sees whatever the subclass last stored
   * in mViewModel.
   */
  public abstract void setViewModel(@Nullable WidgetSettingsViewModel viewModel);

  @Nullable
  public WidgetSettingsViewModel getViewModel() {
    // Returns null before any view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWidgetSettingsBinding>inflateInternal(inflater, R.layout.activity_widget_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attach, so the root comes back detached and without
    // layout params from any parent.
    return ViewDataBinding.<ActivityWidgetSettingsBinding>inflateInternal(inflater, R.layout.activity_widget_settings, null, false, component);
  }

  public static ActivityWidgetSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWidgetSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_widget_settings, since the layout id selects
    // the binding class that is built.
    return (ActivityWidgetSettingsBinding)bind(component, view, R.layout.activity_widget_settings);
  }
}
