/*
 * Binds the activity_about_us layout, a ConstraintLayout root holding one required WebView, and
 * exposes that WebView as a field. Both inflate overloads build the view tree and then delegate to
 * bind. bind looks the WebView up once and throws immediately if it is absent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView aboutusWebview;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView aboutusWebview) {
    this.rootView = rootView;
    this.aboutusWebview = aboutusWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent so the layout params match it, but without attaching. Attaching happens
    // below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block with its id recorded. The success path
    // returns from inside the block.
    missingId: {
      WebView aboutusWebview = ViewBindings.findChildViewById(rootView, R.id.aboutus_webview);
      if (aboutusWebview == null) {
        id = R.id.aboutus_webview;
        break missingId;
      }

      return new ActivityAboutUsBinding((ConstraintLayout) rootView, aboutusWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing view rather than its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
