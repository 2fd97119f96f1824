/*
 * Declares the data-binding class for the fragment_home layout, with typed fields for its tab
 * strip, pagers, list and included no-internet layout. It also holds four bindable variables: the
 * search text, a lifecycle, a child fragment manager and the search view model. Getters read the
 * protected fields, while setters are abstract so the generated implementation can mark its dirty
 * state and schedule a rebind. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with the fragment_home layout, using the default binding component when
 * none is given.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.search.viewmodel.SearchFragmentViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chooseLayoutTab;

  @NonNull
  public final TextView chooseLayoutTitle;

  /**
   * Holds the binding of the included layout, not its root view; the implementation passes null
   * here when the layout has no view with that id.
   */
  @NonNull
  public final NoInternetConnectionLayoutBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout slidingTab;

  @NonNull
  public final HorizontalScrollView tabScrollView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass setters write these four fields and also update their dirty flags, so assigning a
   * field directly schedules no rebind.
   */
  @Bindable
  protected FragmentManager mChildFragmentManager;

  @Bindable
  protected Lifecycle mLifecycle;

  @Bindable
  protected String mSearchText;

  @Bindable
  protected SearchFragmentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the subclass registers for change
   * callbacks; the implementation passes 1, for the view model.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chooseLayoutTab, TextView chooseLayoutTitle,
      NoInternetConnectionLayoutBinding layoutNoInternet, RecyclerView recyclerView,
      TabLayout slidingTab, HorizontalScrollView tabScrollView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseLayoutTab = chooseLayoutTab;
    this.chooseLayoutTitle = chooseLayoutTitle;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerView = recyclerView;
    this.slidingTab = slidingTab;
    this.tabScrollView = tabScrollView;
    this.viewPager = viewPager;
  }

  @Nullable
  public String getSearchText() {
    return mSearchText;
  }

  public abstract void setSearchText(@Nullable String searchText);

  @Nullable
  public SearchFragmentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SearchFragmentViewModel viewModel);

  @Nullable
  public Lifecycle getLifecycle() {
    return mLifecycle;
  }

  public abstract void setLifecycle(@Nullable Lifecycle lifecycle);

  @Nullable
  public FragmentManager getChildFragmentManager() {
    return mChildFragmentManager;
  }

  public abstract void setChildFragmentManager(@Nullable FragmentManager childFragmentManager);

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the inflated root stays unattached; the component
    // argument is handed through unchanged.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, parent, attachToParent, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the fragment_home layout id, which creates the
    // binding for that view; the result is cast to this class.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
