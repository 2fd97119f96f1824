/*
 * Abstract data-binding holder for the activity_card_swipe layout that exposes a FrameLayout
 * container and a FloatingActionButton fab as final fields, which the subclass
 * ActivityCardSwipeBindingImpl fills through the constructor. The static inflate and bind
 * overloads that take no component fetch DataBindingUtil's default component. They forward to the
 * deprecated overloads, which hand R.layout.activity_card_swipe to ViewDataBinding to build the
 * binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvino.core.R;

public abstract class ActivityCardSwipeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it registers
   * no observable fields.
   */
  public ActivityCardSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FloatingActionButton fab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fab = fab;
  }

  @NonNull
  public static ActivityCardSwipeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCardSwipeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardSwipeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // With a null parent and attachToRoot false, the layout root is inflated standalone and gets
    // no layout params from a parent.
    return ViewDataBinding.<ActivityCardSwipeBinding>inflateInternal(inflater, R.layout.activity_card_swipe, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityCardSwipeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ActivityCardSwipeBinding>inflateInternal(inflater, R.layout.activity_card_swipe, root, attachToRoot, bindingComponent);
  }

  public static ActivityCardSwipeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardSwipeBinding bind(View view, Object bindingComponent) {
    // The cast assumes view was inflated from activity_card_swipe, since ViewDataBinding picks the
    // binding by that layout id.
    return (ActivityCardSwipeBinding)bind(bindingComponent, view, R.layout.activity_card_swipe);
  }
}
