/*
 * Creates or binds a view whose root is a LinearLayout holding a VideoEnabledWebview, exposing
 * both and failing fast if the webview child is missing.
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
import com.velvino.core.views.VideoEnabledWebview;

public final class ItemWebkitWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoEnabledWebview newsWebview;

  public ItemWebkitWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull VideoEnabledWebview newsWebview) {
    this.rootView = rootView;
    this.newsWebview = newsWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebkitWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebkitWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built, while false defers attaching to the
    // explicit step below; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_webkit_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebkitWidgetBinding bind(@NonNull View rootView) {
    // Leaves the labeled block only when the required child view is missing.
    int id;
    missingId: {
      id = R.id.news_webview;
      VideoEnabledWebview newsWebview = ViewBindings.findChildViewById(rootView, id);
      if (newsWebview == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new ItemWebkitWidgetBinding((LinearLayout) rootView, newsWebview);
    }
    // The message names the ID by its resource name rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
