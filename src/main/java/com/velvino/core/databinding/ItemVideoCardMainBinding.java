/*
 * Wraps item_video_card_main, a ConstraintLayout root holding two ComposeView hosts, a header and
 * an item, plus a separator view. inflate builds the tree and passes it to bind. bind checks
 * composeItem, separatorView and widgetHeader in that order and returns a binding only when all
 * three are present. The root is exposed twice, through getRoot and through parentLayout.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemVideoCardMainBinding implements ViewBinding {
  /**
   * Same object as parentLayout; bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeItem;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ComposeView widgetHeader;

  public ItemVideoCardMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeItem, @NonNull ConstraintLayout parentLayout,
      @NonNull View separatorView, @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.composeItem = composeItem;
    this.parentLayout = parentLayout;
    this.separatorView = separatorView;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCardMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCardMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and inflate returns the
    // layout root; the optional attach happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_card_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCardMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // id is set before each lookup, so a break names the first missing view; e.g. with composeItem
    // found and separatorView missing, separatorView is reported and widgetHeader is never
    // searched.
    missingId: {
      id = R.id.composeItem;
      ComposeView composeItem = ViewBindings.findChildViewById(rootView, id);
      if (composeItem == null) {
        break missingId;
      }

      // parentLayout is the root itself, taken by cast; id is left unchanged, so this step never
      // affects which ID gets reported.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      // findChildViewById returns an unchecked generic type, so a view with this ID that is not a
      // ComposeView throws ClassCastException at this assignment instead of producing null.
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      return new ItemVideoCardMainBinding((ConstraintLayout) rootView, composeItem, parentLayout,
          separatorView, widgetHeader);
    }
    // Resolves the stored id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportNull("Missing required view with ID: ".concat(missingId));
    // Reached only when ErrorReporter3.reportNull returns.
    return null;
  }
}
