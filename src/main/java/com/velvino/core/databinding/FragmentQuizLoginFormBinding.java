/*
 * Binds the fragment_quiz_login_form layout to thirteen typed references for the quiz login form:
 * name, email and phone inputs, the terms checkbox, login and play buttons, a progress indicator
 * and texts. inflate builds the tree from the layout resource and hands the root to bind. bind
 * finds twelve views by ID under the root in a fixed order. loginPage is not searched, because it
 * is the root view itself. A full set of lookups yields the holder; the first failed lookup
 * reports that ID's resource name and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

/**
 * Holds the RelativeLayout root and the form views found under it, so callers read the input
 * fields and react to the buttons through these references.
 */
public final class FragmentQuizLoginFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnPlay;

  /**
   * The terms checkbox and txtTerms are separate views; both must exist, or bind fails.
   */
  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final LinearLayout dividerView;

  /**
   * The three inputs are plain EditText fields; the layout may use any EditText subclass at these
   * IDs.
   */
  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayout loginLayout;

  /**
   * The same view as rootView when built through bind, since bind casts the root into this field.
   */
  @NonNull
  public final RelativeLayout loginPage;

  /**
   * A Material CircularProgressIndicator found under the progress_bar ID.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView txtLoginTitle;

  @NonNull
  public final TextView txtTerms;

  /**
   * Stores the given references unchanged; bind passes the same root object as both rootView and
   * loginPage.
   */
  public FragmentQuizLoginFormBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnClose, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatButton btnPlay, @NonNull CheckBox checkboxTerms,
      @NonNull LinearLayout dividerView, @NonNull EditText editEmail, @NonNull EditText editName,
      @NonNull EditText editPhone, @NonNull LinearLayout loginLayout,
      @NonNull RelativeLayout loginPage, @NonNull CircularProgressIndicator progressBar,
      @NonNull TextView txtLoginTitle, @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
    this.btnPlay = btnPlay;
    this.checkboxTerms = checkboxTerms;
    this.dividerView = dividerView;
    this.editEmail = editEmail;
    this.editName = editName;
    this.editPhone = editPhone;
    this.loginLayout = loginLayout;
    this.loginPage = loginPage;
    this.progressBar = progressBar;
    this.txtLoginTitle = txtLoginTitle;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizLoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizLoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only sizes the root; attaching is a separate
    // step.
    View root = inflater.inflate(R.layout.fragment_quiz_login_form, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizLoginFormBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // Each step saves its ID in id before searching, so a failed search leaves the right ID for
    // the report after the block.
    missingId: {
      // Lookups follow alphabetical field order. If editEmail and txtTerms were both missing, only
      // editEmail's ID would be reported.
      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      AppCompatButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.checkboxTerms;
      CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.dividerView;
      LinearLayout dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      // The root's own ID cannot be found by a child search, so the root is cast directly. A
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout loginPage = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtLoginTitle;
      TextView txtLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginTitle == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      return new FragmentQuizLoginFormBinding((RelativeLayout) rootView, btnClose, btnLogin, btnPlay,
          checkboxTerms, dividerView, editEmail, editName, editPhone, loginLayout, loginPage,
          progressBar, txtLoginTitle, txtTerms);
    }
    // Resolves the saved ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // After the report the method returns null, so callers must check the result before using any
    // field.
    return null;
  }
}
