/*
 * Binds item_live_blog_parent, whose MaterialCardView root also fills the cardViewParty field.
 * inflate builds the tree and delegates to bind. bind checks four child ids in a fixed order:
 * clLiveBlogMain, live_blog_recycler_view, readButton, widgetHeader. Only when all four are
 * present does it build the holder. The first absent id stops the checks, and its resource name is
 * passed to ErrorReporter3.report.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemLiveBlogParentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; bind fills both from the one root, so no id lookup is made for it.
   */
  @NonNull
  public final MaterialCardView cardViewParty;

  @NonNull
  public final ConstraintLayout clLiveBlogMain;

  @NonNull
  public final RecyclerView liveBlogRecyclerView;

  @NonNull
  public final AppCompatTextView readButton;

  @NonNull
  public final ComposeView widgetHeader;

  public ItemLiveBlogParentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewParty, @NonNull ConstraintLayout clLiveBlogMain,
      @NonNull RecyclerView liveBlogRecyclerView, @NonNull AppCompatTextView readButton,
      @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.cardViewParty = cardViewParty;
    this.clLiveBlogMain = clLiveBlogMain;
    this.liveBlogRecyclerView = liveBlogRecyclerView;
    this.readButton = readButton;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBlogParentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBlogParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; the explicit addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_blog_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBlogParentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing child can be reported.
      MaterialCardView cardViewParty = (MaterialCardView) rootView;

      // Lookups run in this order. If clLiveBlogMain and live_blog_recycler_view exist but
      // readButton does not, id is R.id.readButton at the break and widgetHeader is never checked.
      id = R.id.clLiveBlogMain;
      ConstraintLayout clLiveBlogMain = ViewBindings.findChildViewById(rootView, id);
      if (clLiveBlogMain == null) {
        break missingId;
      }

      id = R.id.live_blog_recycler_view;
      RecyclerView liveBlogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveBlogRecyclerView == null) {
        break missingId;
      }

      id = R.id.readButton;
      AppCompatTextView readButton = ViewBindings.findChildViewById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      // rootView is cast a second time; it is the same instance as cardViewParty.
      return new ItemLiveBlogParentBinding((MaterialCardView) rootView, cardViewParty, clLiveBlogMain,
          liveBlogRecyclerView, readButton, widgetHeader);
    }
    // The id's full resource name, not its integer, goes into the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
