/*
 * Wraps the inflated author_custom_tab_layout resource, whose LinearLayout root holds one required
 * AppCompatTextView. Both inflate overloads end in bind, which looks up the text view under the
 * root and builds the holder. If the view is absent, bind reports the missing resource name
 * through ErrorReporter3 and hands the caller null instead of a binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class AuthorCustomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tabTitle;

  public AuthorCustomTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tabTitle) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is done separately
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.author_custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorCustomTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabTitle;
      AppCompatTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new AuthorCustomTabLayoutBinding((LinearLayout) rootView, tabTitle);
    }
    // id still holds R.id.tabTitle here, so the report names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
