/*
 * Binds item_card_channel_list: a linear layout root that also serves as trendingContainer, plus a
 * ComposeView widget header found by ID. inflate creates the layout and calls bind, which casts
 * the root and performs the single lookup. If widgetHeader is missing, bind reports its resource
 * name through ErrorReporter3 and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemCardChannelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind assigns the root linear layout here, so this field and getRoot
   * return the same view.
   */
  @NonNull
  public final LinearLayout trendingContainer;

  @NonNull
  public final ComposeView widgetHeader;

  public ItemCardChannelListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout trendingContainer, @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.trendingContainer = trendingContainer;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardChannelListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id assignment and only the widgetHeader lookup can break out,
      // so id is always set when the reporting code runs.
      LinearLayout trendingContainer = (LinearLayout) rootView;

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      return new ItemCardChannelListBinding((LinearLayout) rootView, trendingContainer,
          widgetHeader);
    }
    // Resolves the widgetHeader ID to its resource name, the only name this method can report.
    final String idName = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(idName));
    return null;
   }
}
