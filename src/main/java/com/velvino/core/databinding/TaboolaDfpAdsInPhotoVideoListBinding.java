/*
 * Holds typed references to the views of the taboola_dfp_ads_in_photo_video_list layout, plus
 * three bindable variables: a SearchFragmentViewModel, an int position and a SearchHistory. It
 * builds on the AndroidX ViewDataBinding base. Callers get an instance through inflate or bind,
 * which hand the layout id to ViewDataBinding so it can create the concrete subclass. Callers then
 * push values through the abstract setters. The five view fields are fixed at construction, while
 * the m-prefixed variables change only when a setter stores a new value.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvino.core.R;
import com.velvino.core.search.model.SearchHistory;
import com.velvino.core.search.viewmodel.SearchFragmentViewModel;
import com.cyratra.android.TBLClassicUnit;

public abstract class TaboolaDfpAdsInPhotoVideoListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adsHolder;

  @NonNull
  public final LinearLayout dfpLayout;

  @NonNull
  public final FrameLayout dfpWidget;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TBLClassicUnit taboolaWidget;

  /**
   * Read back by getViewModel; it stays null until setViewModel has stored something.
   */
  @Bindable
  protected SearchFragmentViewModel mViewModel;

  @Bindable
  protected int mPosition;

  @Bindable
  protected SearchHistory mObj;

  /**
   * Receives the view references already looked up by the concrete subclass and stores them;
   * _localFieldCount tells ViewDataBinding how many observable fields it must keep listeners for.
   */
  public TaboolaDfpAdsInPhotoVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adsHolder, LinearLayout dfpLayout,
      FrameLayout dfpWidget, ProgressBar loader, TBLClassicUnit taboolaWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsHolder = adsHolder;
    this.dfpLayout = dfpLayout;
    this.dfpWidget = dfpWidget;
    this.loader = loader;
    this.taboolaWidget = taboolaWidget;
  }

  /**
   * Implementations decide whether storing the view model also schedules a rebind; the getter only
   * returns the stored field.
   */
  public abstract void setViewModel(@Nullable SearchFragmentViewModel viewModel);

  @Nullable
  public SearchFragmentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setObj(@Nullable SearchHistory obj);

  @Nullable
  public SearchHistory getObj() {
    return mObj;
  }

  @NonNull
  public static TaboolaDfpAdsInPhotoVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent from DataBindingUtil, so callers without a
    // custom component can leave that argument out.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaboolaDfpAdsInPhotoVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaboolaDfpAdsInPhotoVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and wraps the result in the binding
    // class the library maps to that id; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<TaboolaDfpAdsInPhotoVideoListBinding>inflateInternal(inflater, R.layout.taboola_dfp_ads_in_photo_video_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TaboolaDfpAdsInPhotoVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TaboolaDfpAdsInPhotoVideoListBinding>inflateInternal(inflater, R.layout.taboola_dfp_ads_in_photo_video_list, null, false, component);
  }

  public static TaboolaDfpAdsInPhotoVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaboolaDfpAdsInPhotoVideoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for view; the result is cast
    // to this type.
    return (TaboolaDfpAdsInPhotoVideoListBinding)bind(component, view, R.layout.taboola_dfp_ads_in_photo_video_list);
  }
}
