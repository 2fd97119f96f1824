/*
 * Declares the data-binding class for the main search item: five view fields for the title row,
 * logo, clear-history text and flow layout, plus three bindable variables (a SearchHistory, a
 * position and the search view model). The variables are written only through abstract setters
 * that a generated subclass implements. The getters read the protected fields those setters fill.
 * The static inflate and bind methods delegate to ViewDataBinding with R.layout.item_search_main
 * and either the default or a given binding component.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvino.core.R;
import com.velvino.core.search.model.SearchHistory;
import com.velvino.core.search.viewmodel.SearchFragmentViewModel;
import com.velvino.core.electionNativee.ui.infographics.customview.FlowLayout;

public abstract class ItemSearchMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView clearHistory;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final AppCompatImageView widgetLogo;

  @Bindable
  protected SearchHistory mObj;

  @Bindable
  protected int mPosition;

  @Bindable
  protected SearchFragmentViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks for
   * change callbacks.
   */
  public ItemSearchMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView clearHistory, FlowLayout flowLayout, AppCompatTextView title,
      LinearLayout titleContainer, AppCompatImageView widgetLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearHistory = clearHistory;
    this.flowLayout = flowLayout;
    this.title = title;
    this.titleContainer = titleContainer;
    this.widgetLogo = widgetLogo;
  }

  public abstract void setObj(@Nullable SearchHistory obj);

  @Nullable
  public SearchHistory getObj() {
    return mObj;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable SearchFragmentViewModel viewModel);

  @Nullable
  public SearchFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so callers that never set one still inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding generated for that layout id,
    // typed here as this class.
    return ViewDataBinding.<ItemSearchMainBinding>inflateInternal(inflater, R.layout.item_search_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attachment.
    return ViewDataBinding.<ItemSearchMainBinding>inflateInternal(inflater, R.layout.item_search_main, null, false, component);
  }

  public static ItemSearchMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding registered for item_search_main on this view, and
    // the result is cast to this type.
    return (ItemSearchMainBinding)bind(component, view, R.layout.item_search_main);
  }
}
