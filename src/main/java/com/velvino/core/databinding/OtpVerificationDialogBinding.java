/*
 * Binds the otp_verification_dialog layout, whose root is a LinearLayoutCompat, to typed fields.
 * The dialog holds six code entry fields otp1 to otp6, cancel and continue buttons, a progress
 * bar, a resend text, and title, message and txtEmailPhone texts. Both inflate methods end in
 * bind, which resolves the thirteen children in a fixed order and builds the binding only when
 * every one is found. Fields are public and final, so callers read and wire the views directly but
 * cannot replace them after construction.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class OtpVerificationDialogBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with the LinearLayoutCompat type that bind casts it to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * otp1 to otp6 are separate views, one for each id otp_1 to otp_6, and bind keeps that order, so
   * otp1 always comes from otp_1.
   */
  @NonNull
  public final AppCompatEditText otp1;

  @NonNull
  public final AppCompatEditText otp2;

  @NonNull
  public final AppCompatEditText otp3;

  @NonNull
  public final AppCompatEditText otp4;

  @NonNull
  public final AppCompatEditText otp5;

  @NonNull
  public final AppCompatEditText otp6;

  @NonNull
  public final ProgressBar otpProgress;

  @NonNull
  public final AppCompatTextView resend;

  @NonNull
  public final AppCompatTextView txtEmailPhone;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Assigns each argument to its field and nothing else; no argument is checked here, which is why
   * bind resolves every view before calling it.
   */
  public OtpVerificationDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatEditText otp1, @NonNull AppCompatEditText otp2,
      @NonNull AppCompatEditText otp3, @NonNull AppCompatEditText otp4,
      @NonNull AppCompatEditText otp5, @NonNull AppCompatEditText otp6,
      @NonNull ProgressBar otpProgress, @NonNull AppCompatTextView resend,
      @NonNull AppCompatTextView txtEmailPhone, @NonNull AppCompatTextView txtMessage,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.otp5 = otp5;
    this.otp6 = otp6;
    this.otpProgress = otpProgress;
    this.resend = resend;
    this.txtEmailPhone = txtEmailPhone;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpVerificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpVerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the view it returns is the dialog layout root itself,
    // which bind requires; attaching, when requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.otp_verification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpVerificationDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step writes id before its lookup, so whichever lookup returns null leaves its own id
    // behind; for example, a layout holding otp_1 to otp_4 but no otp_5 passes six checks and
    // breaks with id equal to R.id.otp_5.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.otp_1;
      AppCompatEditText otp1 = ViewBindings.findChildViewById(rootView, id);
      if (otp1 == null) {
        break missingId;
      }

      id = R.id.otp_2;
      AppCompatEditText otp2 = ViewBindings.findChildViewById(rootView, id);
      if (otp2 == null) {
        break missingId;
      }

      id = R.id.otp_3;
      AppCompatEditText otp3 = ViewBindings.findChildViewById(rootView, id);
      if (otp3 == null) {
        break missingId;
      }

      id = R.id.otp_4;
      AppCompatEditText otp4 = ViewBindings.findChildViewById(rootView, id);
      if (otp4 == null) {
        break missingId;
      }

      id = R.id.otp_5;
      AppCompatEditText otp5 = ViewBindings.findChildViewById(rootView, id);
      if (otp5 == null) {
        break missingId;
      }

      id = R.id.otp_6;
      AppCompatEditText otp6 = ViewBindings.findChildViewById(rootView, id);
      if (otp6 == null) {
        break missingId;
      }

      id = R.id.otp_progress;
      ProgressBar otpProgress = ViewBindings.findChildViewById(rootView, id);
      if (otpProgress == null) {
        break missingId;
      }

      id = R.id.resend;
      AppCompatTextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.txtEmailPhone;
      AppCompatTextView txtEmailPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailPhone == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      AppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass; the root must be a LinearLayoutCompat for
      // this cast to succeed.
      return new OtpVerificationDialogBinding((LinearLayoutCompat) rootView, btnCancel, btnContinue,
          otp1, otp2, otp3, otp4, otp5, otp6, otpProgress, resend, txtEmailPhone, txtMessage,
          txtTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the report; null is
    // returned afterwards.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
