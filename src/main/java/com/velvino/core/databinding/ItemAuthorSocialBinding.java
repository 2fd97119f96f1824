/*
 * Binds the views of the item_author_social layout: a card root holding a constraint layout, a
 * logo image and a text view. The inflate overloads create the view tree and hand it to bind,
 * which looks up each required child by ID in turn and builds the holder only when all three are
 * found. If a lookup fails, bind resolves that ID to its resource name, reports "Missing required
 * view with ID: " plus the name through ErrorReporter3, and returns null, so no partial binding is
 * built.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemAuthorSocialBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView iconSocialLogo;

  @NonNull
  public final AppCompatTextView textViewSocial;

  public ItemAuthorSocialBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView iconSocialLogo,
      @NonNull AppCompatTextView textViewSocial) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.iconSocialLogo = iconSocialLogo;
    this.textViewSocial = textViewSocial;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters come only from
    // the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent is still passed so layout parameters
    // are generated against it, and addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.item_author_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorSocialBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump past the constructor to the shared reporting
    // code; because every break directly follows an assignment, id always holds the ID that was
    // not found.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iconSocialLogo;
      AppCompatImageView iconSocialLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconSocialLogo == null) {
        break missingId;
      }

      id = R.id.textViewSocial;
      AppCompatTextView textViewSocial = ViewBindings.findChildViewById(rootView, id);
      if (textViewSocial == null) {
        break missingId;
      }

      return new ItemAuthorSocialBinding((MaterialCardView) rootView, constraintLayout,
          iconSocialLogo, textViewSocial);
    }
    // Only reached through a break, so id is set; getResourceName turns the numeric ID into its
    // readable package:type/entry form for the message.
    final String idName = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(idName));
    return null;
   }
}
