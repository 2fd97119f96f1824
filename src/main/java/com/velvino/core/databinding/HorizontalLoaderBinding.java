/*
 * Declares the data-binding class for the horizontal_loader layout: a ProgressBar field plus a
 * bindable showLoader flag whose setter is left to a subclass. Every inflate and bind overload
 * ends in ViewDataBinding's shared code with R.layout.horizontal_loader. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvino.core.R;

public abstract class HorizontalLoaderBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar horizontalLoader;

  /**
   * Read by getShowLoader and written by the subclass setter; the ProgressBar only reflects it
   * once the bindings have executed.
   */
  @Bindable
  protected boolean mShowLoader;

  public HorizontalLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar horizontalLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalLoader = horizontalLoader;
  }

  public abstract void setShowLoader(boolean showLoader);

  public boolean getShowLoader() {
    return mShowLoader;
  }

  @NonNull
  public static HorizontalLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HorizontalLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to the library's inflateInternal, which inflates the layout and returns
    // its binding; the type argument only fixes the return type.
    return ViewDataBinding.<HorizontalLoaderBinding>inflateInternal(inflater, R.layout.horizontal_loader, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HorizontalLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HorizontalLoaderBinding>inflateInternal(inflater, R.layout.horizontal_loader, null, false, component);
  }

  public static HorizontalLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view under this layout id from the library and narrows it to this type.
    return (HorizontalLoaderBinding)bind(component, view, R.layout.horizontal_loader);
  }
}
