/*
 * Binds the swipe-card webkit layout, a ConstraintLayout root, to a single VideoEnabledWebview
 * found by id. inflate inflates without attaching, optionally adds the root to the parent, and
 * hands it to bind, which looks up the web view and wraps it and the root in a binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.VideoEnabledWebview;

import unnamed.ErrorReporter3;

public final class FragmentCardSwipeWebkitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoEnabledWebview webView;

  public FragmentCardSwipeWebkitBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoEnabledWebview webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardSwipeWebkitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardSwipeWebkitBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added here rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.fragment_card_swipe_webkit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardSwipeWebkitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.webView;
      VideoEnabledWebview webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // With only one required child, the webView id is the only one that can reach the report
      // below. The root cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new FragmentCardSwipeWebkitBinding((ConstraintLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
