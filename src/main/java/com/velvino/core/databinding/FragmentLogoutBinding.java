/*
 * Binds the fragment_logout layout's ten child views to typed fields along the same
 * inflate-then-bind path. inflate builds the tree and may add it to a parent, then bind looks up
 * each required ID in order and calls the constructor only when all ten are present. Unlike the
 * login binding, the failure path here reports the missing ID through ErrorReporter3.report and
 * does not throw.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contactUs;

  /**
   * deleteAccount and logout are AppCompatButton fields, while contactUs, myFavourites and
   * myProfile are RelativeLayout containers, each paired with a separate TextView field.
   */
  @NonNull
  public final AppCompatButton deleteAccount;

  @NonNull
  public final AppCompatButton logout;

  @NonNull
  public final RelativeLayout myFavourites;

  @NonNull
  public final RelativeLayout myProfile;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txvContactUs;

  @NonNull
  public final TextView txvFav;

  @NonNull
  public final TextView txvMyProfile;

  public FragmentLogoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout contactUs,
      @NonNull AppCompatButton deleteAccount, @NonNull AppCompatButton logout,
      @NonNull RelativeLayout myFavourites, @NonNull RelativeLayout myProfile,
      @NonNull LinearLayout topLayout, @NonNull TextView txtName, @NonNull TextView txvContactUs,
      @NonNull TextView txvFav, @NonNull TextView txvMyProfile) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.deleteAccount = deleteAccount;
    this.logout = logout;
    this.myFavourites = myFavourites;
    this.myProfile = myProfile;
    this.topLayout = topLayout;
    this.txtName = txtName;
    this.txvContactUs = txvContactUs;
    this.txvFav = txvFav;
    this.txvMyProfile = txvMyProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens in the next
    // step so that bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_logout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found among the root's descendants; views after it are never looked up.
    missingId: {
      id = R.id.contact_us;
      RelativeLayout contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.delete_account;
      AppCompatButton deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.logout;
      AppCompatButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.my_favourites;
      RelativeLayout myFavourites = ViewBindings.findChildViewById(rootView, id);
      if (myFavourites == null) {
        break missingId;
      }

      id = R.id.my_profile;
      RelativeLayout myProfile = ViewBindings.findChildViewById(rootView, id);
      if (myProfile == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txv_contact_us;
      TextView txvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (txvContactUs == null) {
        break missingId;
      }

      id = R.id.txv_fav;
      TextView txvFav = ViewBindings.findChildViewById(rootView, id);
      if (txvFav == null) {
        break missingId;
      }

      id = R.id.txv_my_profile;
      TextView txvMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (txvMyProfile == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails with ClassCastException
      // even after every lookup has succeeded.
      return new FragmentLogoutBinding((LinearLayout) rootView, contactUs, deleteAccount, logout,
          myFavourites, myProfile, topLayout, txtName, txvContactUs, txvFav, txvMyProfile);
    }
    // For example, a tree without txv_fav gets past eight lookups and arrives here with a resource
    // name ending in id/txv_fav.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
