/*
 * Abstract data-binding holder for activity_game_play that exposes the container FrameLayout and a
 * GamePlayActivityViewModel layout variable. The view model lives in the protected field
 * mViewModel, which getViewModel reads and the subclass's setViewModel writes. The inflate and
 * bind overloads that take no component use DataBindingUtil's default component. They forward to
 * the deprecated ones, which hand R.layout.activity_game_play to ViewDataBinding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvino.core.R;
import com.velvino.core.nativedetail.ui.viewmodel.GamePlayActivityViewModel;

public abstract class ActivityGamePlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @Bindable
  protected GamePlayActivityViewModel mViewModel;

  public ActivityGamePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * ActivityGamePlayBindingImpl implements this by storing the reference in mViewModel.
   */
  public abstract void setViewModel(@Nullable GamePlayActivityViewModel viewModel);

  @Nullable
  public GamePlayActivityViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static ActivityGamePlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGamePlayBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGamePlayBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.<ActivityGamePlayBinding>inflateInternal(inflater, R.layout.activity_game_play, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityGamePlayBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityGamePlayBinding>inflateInternal(inflater, R.layout.activity_game_play, root, attachToRoot, bindingComponent);
  }

  public static ActivityGamePlayBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGamePlayBinding bind(View view, Object bindingComponent) {
    return (ActivityGamePlayBinding)bind(bindingComponent, view, R.layout.activity_game_play);
  }
}
