/*
 * Binds the quotes_view layout, a LinearLayout root holding one HtmlTextview with id quote_text.
 * inflate creates the tree and calls bind, which finds that view under the root and returns a
 * binding over both. If it is absent, bind hands the missing id's resource name to
 * ErrorReporter3.reportError and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;

import unnamed.ErrorReporter3;

public final class QuotesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HtmlTextview quoteText;

  public QuotesViewBinding(@NonNull LinearLayout rootView, @NonNull HtmlTextview quoteText) {
    this.rootView = rootView;
    this.quoteText = quoteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuotesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuotesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quotes_view, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, adding the inflated root as the parent's last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuotesViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the report after the block can name it; with only one
      // child, it is always quote_text there.
      id = R.id.quote_text;
      HtmlTextview quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      return new QuotesViewBinding((LinearLayout) rootView, quoteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
