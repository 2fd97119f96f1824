/*
 * Binds the item_faq_embed layout, whose ConstraintLayout root holds a ComposeView. inflate builds
 * the tree, and bind checks the single required child before constructing the binding. The root
 * fills both the private root field and faqConstraintLayout.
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

public final class ItemFaqEmbedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeViewFAQ;

  @NonNull
  public final ConstraintLayout faqConstraintLayout;

  /**
   * The first argument is the ComposeView, not the root; the root comes second.
   */
  public ItemFaqEmbedBinding(@NonNull ComposeView composeViewFAQ,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout faqConstraintLayout) {
    this.rootView = rootView;
    this.composeViewFAQ = composeViewFAQ;
    this.faqConstraintLayout = faqConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is set, the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_faq_embed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqEmbedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.composeViewFAQ;
      // A view with this id that is not a ComposeView makes the assignment throw
      // ClassCastException, because the generic result is cast to the local's type.
      ComposeView composeViewFAQ = ViewBindings.findChildViewById(rootView, id);
      if (composeViewFAQ == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById never matches the view it is called
      // on.
      ConstraintLayout faqConstraintLayout = (ConstraintLayout) rootView;

      return new ItemFaqEmbedBinding(composeViewFAQ, (ConstraintLayout) rootView,
          faqConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
