/*
 * Binds the views of the fragment_login layout to typed, final fields so callers reach each widget
 * without repeated lookups. Callers get an instance through one of the inflate methods, which
 * build the view tree and hand its root to bind, or they call bind directly on a tree that already
 * exists. bind looks up the 34 child views in a fixed order inside one labeled block and calls the
 * constructor only when every lookup succeeds. The first missing ID ends the search, is reported
 * through ErrorReporter3.report and is then thrown as a NullPointerException.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Private root of the tree, reachable only through getRoot; bind fills it by casting the view it
   * was given, so it is the same object that was passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is set once, in the constructor, from a lookup that bind has already
   * checked for null, so none of them is null on an instance that bind returns.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout continueWithLayout;

  @NonNull
  public final LinearLayout countryCodeLayout;

  @NonNull
  public final CountryCodePicker countryDialCodePicker;

  @NonNull
  public final TextInputEditText etPhoneNo;

  @NonNull
  public final LinearLayout iconCountryCodeLayout;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final FrameLayout idTvClose;

  @NonNull
  public final AppCompatImageView imvPhoneMail;

  @NonNull
  public final LinearLayout layoutBelowContinue;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final LinearLayout loginWithFacebook;

  @NonNull
  public final LinearLayout loginWithGoogle;

  @NonNull
  public final TextView orContinue;

  /**
   * otp1 to otp6 are six separate EditText fields rather than an array, and bind requires all six,
   * so a layout with fewer of them fails at the first one that is absent.
   */
  @NonNull
  public final EditText otp1;

  @NonNull
  public final EditText otp2;

  @NonNull
  public final EditText otp3;

  @NonNull
  public final EditText otp4;

  @NonNull
  public final EditText otp5;

  @NonNull
  public final EditText otp6;

  @NonNull
  public final AppCompatTextView otpLabel;

  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final LinearLayout phoneNoLayout;

  @NonNull
  public final TextView termsConditions;

  @NonNull
  public final CheckBox termsConditionsCheckbox;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final AppCompatTextView txtEmailPhone;

  @NonNull
  public final TextView txvContinue;

  @NonNull
  public final AppCompatTextView txvError;

  @NonNull
  public final AppCompatTextView txvOtpInfo;

  @NonNull
  public final AppCompatTextView txvOtpResendTime;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewIcon;

  /**
   * Only stores the references it is given and checks nothing; bind is the path that verifies each
   * view exists before calling it, and a direct call with null arguments stores them as they are.
   */
  public FragmentLoginBinding(@NonNull NestedScrollView rootView, @NonNull CheckBox checkbox,
      @NonNull RelativeLayout continueWithLayout, @NonNull LinearLayout countryCodeLayout,
      @NonNull CountryCodePicker countryDialCodePicker, @NonNull TextInputEditText etPhoneNo,
      @NonNull LinearLayout iconCountryCodeLayout, @NonNull LinearLayout iconLayout,
      @NonNull FrameLayout idTvClose, @NonNull AppCompatImageView imvPhoneMail,
      @NonNull LinearLayout layoutBelowContinue, @NonNull ProgressBar loginProgress,
      @NonNull LinearLayout loginWithFacebook, @NonNull LinearLayout loginWithGoogle,
      @NonNull TextView orContinue, @NonNull EditText otp1, @NonNull EditText otp2,
      @NonNull EditText otp3, @NonNull EditText otp4, @NonNull EditText otp5, @NonNull EditText otp6,
      @NonNull AppCompatTextView otpLabel, @NonNull LinearLayout otpLayout,
      @NonNull LinearLayout phoneNoLayout, @NonNull TextView termsConditions,
      @NonNull CheckBox termsConditionsCheckbox, @NonNull TextInputLayout textInputPhone,
      @NonNull AppCompatTextView txtEmailPhone, @NonNull TextView txvContinue,
      @NonNull AppCompatTextView txvError, @NonNull AppCompatTextView txvOtpInfo,
      @NonNull AppCompatTextView txvOtpResendTime, @NonNull View view1, @NonNull View view2,
      @NonNull View viewIcon) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.continueWithLayout = continueWithLayout;
    this.countryCodeLayout = countryCodeLayout;
    this.countryDialCodePicker = countryDialCodePicker;
    this.etPhoneNo = etPhoneNo;
    this.iconCountryCodeLayout = iconCountryCodeLayout;
    this.iconLayout = iconLayout;
    this.idTvClose = idTvClose;
    this.imvPhoneMail = imvPhoneMail;
    this.layoutBelowContinue = layoutBelowContinue;
    this.loginProgress = loginProgress;
    this.loginWithFacebook = loginWithFacebook;
    this.loginWithGoogle = loginWithGoogle;
    this.orContinue = orContinue;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.otp5 = otp5;
    this.otp6 = otp6;
    this.otpLabel = otpLabel;
    this.otpLayout = otpLayout;
    this.phoneNoLayout = phoneNoLayout;
    this.termsConditions = termsConditions;
    this.termsConditionsCheckbox = termsConditionsCheckbox;
    this.textInputPhone = textInputPhone;
    this.txtEmailPhone = txtEmailPhone;
    this.txvContinue = txvContinue;
    this.txvError = txvError;
    this.txvOtpInfo = txvOtpInfo;
    this.txvOtpResendTime = txvOtpResendTime;
    this.view1 = view1;
    this.view2 = view2;
    this.viewIcon = viewIcon;
  }

  /**
   * Returns the object that was passed to bind, typed as NestedScrollView because bind casts it to
   * that type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and is left
   * detached for the caller to add later.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only produces
    // layout parameters for the root; attaching is done by hand below so that bind always receives
    // the layout's own root rather than the parent, which LayoutInflater returns when asked to
    // attach.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an inflated fragment_login tree; ViewBindings.findChildViewById searches
   * only the root's descendants, so an ID carried by the root itself is not matched.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit: break skips the constructor
    // call and lands on the error path with id still holding the ID that was not found.
    missingId: {
      // id is assigned before each lookup, never after, so at any break it names exactly the view
      // that came back null; lookups run top to bottom and stop at the first miss, so later IDs
      // are not checked.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.continueWithLayout;
      RelativeLayout continueWithLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueWithLayout == null) {
        break missingId;
      }

      id = R.id.country_code_layout;
      LinearLayout countryCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLayout == null) {
        break missingId;
      }

      id = R.id.countryDialCodePicker;
      CountryCodePicker countryDialCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryDialCodePicker == null) {
        break missingId;
      }

      id = R.id.etPhoneNo;
      TextInputEditText etPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.icon_country_code_layout;
      LinearLayout iconCountryCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconCountryCodeLayout == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.id_tv_close;
      FrameLayout idTvClose = ViewBindings.findChildViewById(rootView, id);
      if (idTvClose == null) {
        break missingId;
      }

      id = R.id.imv_phone_mail;
      AppCompatImageView imvPhoneMail = ViewBindings.findChildViewById(rootView, id);
      if (imvPhoneMail == null) {
        break missingId;
      }

      id = R.id.layoutBelowContinue;
      LinearLayout layoutBelowContinue = ViewBindings.findChildViewById(rootView, id);
      if (layoutBelowContinue == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.login_with_facebook;
      LinearLayout loginWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (loginWithFacebook == null) {
        break missingId;
      }

      id = R.id.login_with_google;
      LinearLayout loginWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginWithGoogle == null) {
        break missingId;
      }

      id = R.id.or_continue;
      TextView orContinue = ViewBindings.findChildViewById(rootView, id);
      if (orContinue == null) {
        break missingId;
      }

      id = R.id.otp_1;
      EditText otp1 = ViewBindings.findChildViewById(rootView, id);
      if (otp1 == null) {
        break missingId;
      }

      id = R.id.otp_2;
      EditText otp2 = ViewBindings.findChildViewById(rootView, id);
      if (otp2 == null) {
        break missingId;
      }

      id = R.id.otp_3;
      EditText otp3 = ViewBindings.findChildViewById(rootView, id);
      if (otp3 == null) {
        break missingId;
      }

      id = R.id.otp_4;
      EditText otp4 = ViewBindings.findChildViewById(rootView, id);
      if (otp4 == null) {
        break missingId;
      }

      id = R.id.otp_5;
      EditText otp5 = ViewBindings.findChildViewById(rootView, id);
      if (otp5 == null) {
        break missingId;
      }

      id = R.id.otp_6;
      EditText otp6 = ViewBindings.findChildViewById(rootView, id);
      if (otp6 == null) {
        break missingId;
      }

      id = R.id.otp_label;
      AppCompatTextView otpLabel = ViewBindings.findChildViewById(rootView, id);
      if (otpLabel == null) {
        break missingId;
      }

      id = R.id.otp_layout;
      LinearLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.phone_no_layout;
      LinearLayout phoneNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoLayout == null) {
        break missingId;
      }

      id = R.id.terms_conditions;
      TextView termsConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsConditions == null) {
        break missingId;
      }

      id = R.id.terms_conditions_checkbox;
      CheckBox termsConditionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsCheckbox == null) {
        break missingId;
      }

      id = R.id.text_input_phone;
      TextInputLayout textInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.txtEmailPhone;
      AppCompatTextView txtEmailPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailPhone == null) {
        break missingId;
      }

      id = R.id.txv_continue;
      TextView txvContinue = ViewBindings.findChildViewById(rootView, id);
      if (txvContinue == null) {
        break missingId;
      }

      id = R.id.txv_error;
      AppCompatTextView txvError = ViewBindings.findChildViewById(rootView, id);
      if (txvError == null) {
        break missingId;
      }

      id = R.id.txv_otp_info;
      AppCompatTextView txvOtpInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvOtpInfo == null) {
        break missingId;
      }

      id = R.id.txv_otp_resend_time;
      AppCompatTextView txvOtpResendTime = ViewBindings.findChildViewById(rootView, id);
      if (txvOtpResendTime == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_icon;
      View viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned a view; the cast still throws ClassCastException
      // if the root passed in is not a NestedScrollView, even though every child was found.
      return new FragmentLoginBinding((NestedScrollView) rootView, checkbox, continueWithLayout,
          countryCodeLayout, countryDialCodePicker, etPhoneNo, iconCountryCodeLayout, iconLayout,
          idTvClose, imvPhoneMail, layoutBelowContinue, loginProgress, loginWithFacebook,
          loginWithGoogle, orContinue, otp1, otp2, otp3, otp4, otp5, otp6, otpLabel, otpLayout,
          phoneNoLayout, termsConditions, termsConditionsCheckbox, textInputPhone, txtEmailPhone,
          txvContinue, txvError, txvOtpInfo, txvOtpResendTime, view1, view2, viewIcon);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, a tree
    // lacking otp_3 gets past the sixteen lookups before it and arrives here with a name ending in
    // id/otp_3.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is reported before the throw, so the report is made even if a caller catches the
    // NullPointerException; the same text is used for both.
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
