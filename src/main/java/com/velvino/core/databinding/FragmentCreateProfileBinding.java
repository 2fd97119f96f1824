/*
 * Declares the data-binding type for the fragment_create_profile layout. It holds one final
 * reference per bound view and a bindable LoginFragmentViewModel, and it offers static entry
 * points that either inflate the layout or bind a view that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, each with R.layout.fragment_create_profile. The concrete subclass
 * FragmentCreateProfileBindingImpl supplies setViewModel, which is how a view model reaches
 * mViewModel and the skip-click handling.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.velvino.core.R;
import com.velvino.core.login.LoginFragmentViewModel;

public abstract class FragmentCreateProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout countryCodeLayout;

  @NonNull
  public final CountryCodePicker countryDialCodePicker;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhoneNo;

  @NonNull
  public final LinearLayout iconCountryCodeLayout;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final AppCompatImageView imvPhoneMail;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final LinearLayout phoneNoLayout;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final AppCompatTextView txvSkip;

  @NonNull
  public final TextView txvSubmit;

  @NonNull
  public final View viewIcon;

  /**
   * Written by setViewModel in the subclass and read by getViewModel and the subclass's click
   * callback; it stays null until setViewModel is called.
   */
  @Bindable
  protected LoginFragmentViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the subclass
   * passes 0. The subclass casts each view argument from its mapped bindings array in this exact
   * order, so the parameter order here must match the call there.
   */
  public FragmentCreateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout countryCodeLayout, CountryCodePicker countryDialCodePicker,
      TextInputEditText etName, TextInputEditText etPhoneNo, LinearLayout iconCountryCodeLayout,
      LinearLayout iconLayout, AppCompatImageView imvPhoneMail, ProgressBar loginProgress,
      LinearLayout phoneNoLayout, TextInputLayout textInputName, TextInputLayout textInputPhone,
      AppCompatTextView txvSkip, TextView txvSubmit, View viewIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodeLayout = countryCodeLayout;
    this.countryDialCodePicker = countryDialCodePicker;
    this.etName = etName;
    this.etPhoneNo = etPhoneNo;
    this.iconCountryCodeLayout = iconCountryCodeLayout;
    this.iconLayout = iconLayout;
    this.imvPhoneMail = imvPhoneMail;
    this.loginProgress = loginProgress;
    this.phoneNoLayout = phoneNoLayout;
    this.textInputName = textInputName;
    this.textInputPhone = textInputPhone;
    this.txvSkip = txvSkip;
    this.txvSubmit = txvSubmit;
    this.viewIcon = viewIcon;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable LoginFragmentViewModel viewModel);

  @Nullable
  public LoginFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil and forwards to the four-argument
   * overload; attachToRoot decides whether the inflated root is added to root.
   */
  @NonNull
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload.
   */
  @NonNull
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type for
    // R.layout.fragment_create_profile.
    return ViewDataBinding.<FragmentCreateProfileBinding>inflateInternal(inflater, R.layout.fragment_create_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateProfileBinding>inflateInternal(inflater, R.layout.fragment_create_profile, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_create_profile, using the default
   * component.
   */
  public static FragmentCreateProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's ID and casts the result to this type.
    return (FragmentCreateProfileBinding)bind(component, view, R.layout.fragment_create_profile);
  }
}
