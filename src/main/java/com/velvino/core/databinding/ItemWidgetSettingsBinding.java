/*
 * Declares the binding for the item_widget_settings layout. It exposes the radio button view and
 * three bindable values: a HomeWidgetNewsList item, its list position and a
 * WidgetSettingsViewModel, each with a setter a subclass must implement. Every static inflate
 * method ends in ViewDataBinding.inflateInternal and every bind method ends in
 * ViewDataBinding.bind, both with that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvino.core.R;
import com.velvino.core.homewidget.HomeWidgetNewsList;
import com.velvino.core.homewidget.dialog.WidgetSettingsViewModel;

public abstract class ItemWidgetSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton rvSetting;

  /**
   * Protected so the implementing subclass can store the item in its setter; getObj returns
   * whatever was last stored, or null before any set.
   */
  @Bindable
  protected HomeWidgetNewsList mObj;

  /**
   * Stays 0 until setPosition is called, and getPosition returns it unchanged.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected WidgetSettingsViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding along with the binding component and
   * root view; only rvSetting is kept here.
   */
  public ItemWidgetSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton rvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSetting = rvSetting;
  }

  public abstract void setObj(@Nullable HomeWidgetNewsList obj);

  @Nullable
  public HomeWidgetNewsList getObj() {
    return mObj;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable WidgetSettingsViewModel viewModel);

  @Nullable
  public WidgetSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWidgetSettingsBinding>inflateInternal(inflater, R.layout.item_widget_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ItemWidgetSettingsBinding>inflateInternal(inflater, R.layout.item_widget_settings, null, false, component);
  }

  public static ItemWidgetSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWidgetSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view is expected to come
    // from item_widget_settings.
    return (ItemWidgetSettingsBinding)bind(component, view, R.layout.item_widget_settings);
  }
}
