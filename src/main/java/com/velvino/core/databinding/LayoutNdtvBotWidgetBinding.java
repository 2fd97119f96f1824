/*
 * Binds a bot widget layout, whose root is a FrameLayout, to typed fields. inflate creates the
 * tree and passes its root to bind. bind finds seven children by id, takes the root itself as the
 * container field, and calls the constructor only when every lookup succeeds. The first absent
 * child is reported by its resource name.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class LayoutNdtvBotWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout arrowLayout;

  @NonNull
  public final ImageView botIcon;

  @NonNull
  public final RelativeLayout botInputContainer;

  @NonNull
  public final ImageView botLogo;

  @NonNull
  public final TextView botTitle;

  /**
   * Holds the root itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout ndtvBotWidgetContainer;

  @NonNull
  public final TextView pipe;

  /**
   * Typed as EditText, so bind fails with a ClassCastException if the txtHint view is only a
   * TextView.
   */
  @NonNull
  public final EditText txtHint;

  public LayoutNdtvBotWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout arrowLayout, @NonNull ImageView botIcon,
      @NonNull RelativeLayout botInputContainer, @NonNull ImageView botLogo,
      @NonNull TextView botTitle, @NonNull FrameLayout ndtvBotWidgetContainer,
      @NonNull TextView pipe, @NonNull EditText txtHint) {
    this.rootView = rootView;
    this.arrowLayout = arrowLayout;
    this.botIcon = botIcon;
    this.botInputContainer = botInputContainer;
    this.botLogo = botLogo;
    this.botTitle = botTitle;
    this.ndtvBotWidgetContainer = ndtvBotWidgetContainer;
    this.pipe = pipe;
    this.txtHint = txtHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNdtvBotWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNdtvBotWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the new root, not the parent;
    // attaching is done by hand below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ndtv_bot_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNdtvBotWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.arrow_layout;
      FrameLayout arrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowLayout == null) {
        break missingId;
      }

      id = R.id.botIcon;
      ImageView botIcon = ViewBindings.findChildViewById(rootView, id);
      if (botIcon == null) {
        break missingId;
      }

      id = R.id.botInputContainer;
      RelativeLayout botInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (botInputContainer == null) {
        break missingId;
      }

      id = R.id.botLogo;
      ImageView botLogo = ViewBindings.findChildViewById(rootView, id);
      if (botLogo == null) {
        break missingId;
      }

      id = R.id.botTitle;
      TextView botTitle = ViewBindings.findChildViewById(rootView, id);
      if (botTitle == null) {
        break missingId;
      }

      // No lookup here: the root is cast into this slot, so id stays at R.id.botTitle, and a root
      // that is not a FrameLayout throws a ClassCastException.
      FrameLayout ndtvBotWidgetContainer = (FrameLayout) rootView;

      id = R.id.pipe;
      TextView pipe = ViewBindings.findChildViewById(rootView, id);
      if (pipe == null) {
        break missingId;
      }

      // Example: if pipe is found but txtHint is not, id is R.id.txtHint at the break, and the
      // report names that entry.
      id = R.id.txtHint;
      EditText txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      return new LayoutNdtvBotWidgetBinding((FrameLayout) rootView, arrowLayout, botIcon,
          botInputContainer, botLogo, botTitle, ndtvBotWidgetContainer, pipe, txtHint);
    }
    // Turns the id from the break into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The report goes through ErrorReporter3.fail; null is returned only if that call returns.
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
