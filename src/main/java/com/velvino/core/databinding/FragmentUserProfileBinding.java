/*
 * Turns the fragment_user_profile layout, whose root is a NestedScrollView, into a holder of typed
 * references to its buttons, country-code views and text inputs. The inflate overloads build the
 * view tree and pass its root to bind, which looks up every one of its 23 required children by id
 * in a fixed order. Only when all are found does bind call the constructor, which stores each
 * reference in a final field. On the first missing id, bind reports a message with that id's
 * resource name through ErrorReporter3.report and then throws NullPointerException with the same
 * message. Neither bind nor inflate ever returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

/**
 * Nothing here runs after construction; the class only carries the references bind found, so any
 * behavior of the profile form lives in whatever code reads these fields.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the inflated root cast to NestedScrollView, and no child
   * lookup fills it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * btnCancel and btnUpdate share the AppCompatButton type, so bind's argument order alone keeps
   * them apart.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnUpdate;

  /**
   * A Material auto-complete text view and, below, a CountryCodePicker from the com.hbb20 library;
   * both are required, so the layout must declare each id.
   */
  @NonNull
  public final MaterialAutoCompleteTextView countryCodeDropDown;

  @NonNull
  public final CountryCodePicker countryDialCodePicker;

  /**
   * Eight TextInputEditText fields follow, counting txtDOB; they are found and stored
   * independently of the TextInputLayout fields, even where names pair up.
   */
  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etDisplayName;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etLocation;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPhoneNo;

  /**
   * Ten TextInputLayout references, each from its own id lookup; bind checks them in the order
   * declared here.
   */
  @NonNull
  public final TextInputLayout textInputAddress;

  @NonNull
  public final TextInputLayout textInputCountryCode;

  @NonNull
  public final TextInputLayout textInputDisplayName;

  @NonNull
  public final TextInputLayout textInputDob;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputFirstName;

  @NonNull
  public final TextInputLayout textInputLastName;

  @NonNull
  public final TextInputLayout textInputLocation;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final TextInputLayout textInputPhone;

  /**
   * Looked up last under the id txtDOB, separately from textInputDob, so a layout missing only
   * this view still fails after all 22 other lookups succeed.
   */
  @NonNull
  public final TextInputEditText txtDOB;

  /**
   * Of the 24 arguments, many share a type, for instance eight TextInputEditTexts and ten
   * TextInputLayouts, so a misordered call compiles and silently wires the wrong views; bind
   * passes them in declared order.
   */
  public FragmentUserProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnUpdate,
      @NonNull MaterialAutoCompleteTextView countryCodeDropDown,
      @NonNull CountryCodePicker countryDialCodePicker, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etDisplayName, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etLocation, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etPhoneNo, @NonNull TextInputLayout textInputAddress,
      @NonNull TextInputLayout textInputCountryCode, @NonNull TextInputLayout textInputDisplayName,
      @NonNull TextInputLayout textInputDob, @NonNull TextInputLayout textInputEmail,
      @NonNull TextInputLayout textInputFirstName, @NonNull TextInputLayout textInputLastName,
      @NonNull TextInputLayout textInputLocation, @NonNull TextInputLayout textInputPassword,
      @NonNull TextInputLayout textInputPhone, @NonNull TextInputEditText txtDOB) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.countryCodeDropDown = countryCodeDropDown;
    this.countryDialCodePicker = countryDialCodePicker;
    this.etAddress = etAddress;
    this.etDisplayName = etDisplayName;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etLocation = etLocation;
    this.etPassword = etPassword;
    this.etPhoneNo = etPhoneNo;
    this.textInputAddress = textInputAddress;
    this.textInputCountryCode = textInputCountryCode;
    this.textInputDisplayName = textInputDisplayName;
    this.textInputDob = textInputDob;
    this.textInputEmail = textInputEmail;
    this.textInputFirstName = textInputFirstName;
    this.textInputLastName = textInputLastName;
    this.textInputLocation = textInputLocation;
    this.textInputPassword = textInputPassword;
    this.textInputPhone = textInputPhone;
    this.txtDOB = txtDOB;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The root is the NestedScrollView itself, the view to attach to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the new root; the parent only informs the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // A true attachToParent with a null parent throws on addView, so callers must supply a parent
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a full binding or throws, so this never yields null.
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Always the id of the lookup in progress, which is why the error path can name the failed
    // view.
    int id;
    // Each break leaves this block early and skips the return, so only a missing view reaches the
    // code after it.
    missingId: {
      id = R.id.btnCancel;
      // The helper returns null when no view with the id is present under rootView, and the
      // assignment to the declared type also requires the found view to be of that type.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.countryCodeDropDown;
      MaterialAutoCompleteTextView countryCodeDropDown = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeDropDown == null) {
        break missingId;
      }

      id = R.id.countryDialCodePicker;
      // CountryCodePicker must be on the classpath for this lookup and the field type to resolve.
      CountryCodePicker countryDialCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryDialCodePicker == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etDisplayName;
      TextInputEditText etDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (etDisplayName == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etLocation;
      TextInputEditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhoneNo;
      TextInputEditText etPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNo == null) {
        break missingId;
      }

      // Lookups for the text-input layouts start only after all eight edit fields are found, so a
      // missing layout id is reported only when no earlier id is missing.
      id = R.id.text_input_address;
      TextInputLayout textInputAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputAddress == null) {
        break missingId;
      }

      id = R.id.text_input_country_code;
      TextInputLayout textInputCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputCountryCode == null) {
        break missingId;
      }

      id = R.id.text_input_display_name;
      TextInputLayout textInputDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (textInputDisplayName == null) {
        break missingId;
      }

      id = R.id.text_input_dob;
      TextInputLayout textInputDob = ViewBindings.findChildViewById(rootView, id);
      if (textInputDob == null) {
        break missingId;
      }

      id = R.id.text_input_email;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.text_input_first_name;
      TextInputLayout textInputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputFirstName == null) {
        break missingId;
      }

      id = R.id.text_input_last_name;
      TextInputLayout textInputLastName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLastName == null) {
        break missingId;
      }

      id = R.id.text_input_location;
      TextInputLayout textInputLocation = ViewBindings.findChildViewById(rootView, id);
      if (textInputLocation == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextInputLayout textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.text_input_phone;
      TextInputLayout textInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.txtDOB;
      TextInputEditText txtDOB = ViewBindings.findChildViewById(rootView, id);
      if (txtDOB == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after every child
      // has been found.
      return new FragmentUserProfileBinding((NestedScrollView) rootView, btnCancel, btnUpdate,
          countryCodeDropDown, countryDialCodePicker, etAddress, etDisplayName, etEmail,
          etFirstName, etLastName, etLocation, etPassword, etPhoneNo, textInputAddress,
          textInputCountryCode, textInputDisplayName, textInputDob, textInputEmail,
          textInputFirstName, textInputLastName, textInputLocation, textInputPassword,
          textInputPhone, txtDOB);
    }
    // Example: if btnCancel and btnUpdate exist but countryCodeDropDown does not, id stays
    // R.id.countryCodeDropDown, and the message names it as package:id/countryCodeDropDown; no
    // later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Unlike returning null, this stops the caller at once with the same message that was just
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
