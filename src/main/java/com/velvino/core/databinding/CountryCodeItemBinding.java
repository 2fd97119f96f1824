/*
 * Binds country_code_item, a CardView whose children are a ConstraintLayout and text views for a
 * country's code and name. inflate builds the card and passes it to bind, which finds the three
 * children by ID and builds the binding. If one is missing, its resource name goes to
 * ErrorReporter3.report and null is returned instead of a binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class CountryCodeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout alertFilterItemLayout;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryName;

  public CountryCodeItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout alertFilterItemLayout, @NonNull TextView countryCode,
      @NonNull TextView countryName) {
    this.rootView = rootView;
    this.alertFilterItemLayout = alertFilterItemLayout;
    this.countryCode = countryCode;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated detached. When attachToParent is true it is added with addView, so
    // parent cannot be null then.
    View root = inflater.inflate(R.layout.country_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodeItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the code after the block reports the first absent
    // child. For instance, it reports R.id.country_code when the layout and name views exist but
    // the code view does not.
    missingId: {
      id = R.id.alert_filter_item_layout;
      ConstraintLayout alertFilterItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertFilterItemLayout == null) {
        break missingId;
      }

      id = R.id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // The root passed in must be a CardView, or this cast throws ClassCastException.
      return new CountryCodeItemBinding((CardView) rootView, alertFilterItemLayout, countryCode,
          countryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: "+missingId);
    // Callers of bind and of both inflate overloads must handle this null result.
    return null;
  }
}
