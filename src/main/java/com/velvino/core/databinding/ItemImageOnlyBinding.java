/*
 * Binds the item_image_only layout, a ConstraintLayout root holding a media3 PlayerView, a
 * ComposeView header and an image logo. inflate builds the tree and passes its root to bind. bind
 * looks up the three children in order and constructs the binding only if each one is found. Field
 * names are camelCase forms of the layout ids, so thumb_video_layout maps to thumbVideoLayout and
 * widget_logo maps to widgetLogo.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemImageOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView thumbVideoLayout;

  @NonNull
  public final ComposeView widgetHeader;

  @NonNull
  public final AppCompatImageView widgetLogo;

  public ItemImageOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView thumbVideoLayout, @NonNull ComposeView widgetHeader,
      @NonNull AppCompatImageView widgetLogo) {
    this.rootView = rootView;
    this.thumbVideoLayout = thumbVideoLayout;
    this.widgetHeader = widgetHeader;
    this.widgetLogo = widgetLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageOnlyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants. A match of the wrong type throws
      // ClassCastException on assignment instead of returning null.
      id = R.id.thumb_video_layout;
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      // This is the last required lookup. If the player view and header exist but this one fails,
      // id is R.id.widget_logo when the block is left.
      id = R.id.widget_logo;
      AppCompatImageView widgetLogo = ViewBindings.findChildViewById(rootView, id);
      if (widgetLogo == null) {
        break missingId;
      }

      return new ItemImageOnlyBinding((ConstraintLayout) rootView, thumbVideoLayout, widgetHeader,
          widgetLogo);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
