/*
 * Binds the popup_dropdown layout, whose root is a CardView, to typed fields for its blur
 * ImageView and its RecyclerView of authors. The inflate overloads create the tree and defer to
 * bind. bind resolves each required child in a fixed order and constructs the binding only when
 * both are found. Otherwise it reports the missing id through ErrorReporter3.reportError and
 * returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class PopupDropdownBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView popupAuthorBlur;

  @NonNull
  public final RecyclerView rvAuthors;

  public PopupDropdownBinding(@NonNull CardView rootView, @NonNull ImageView popupAuthorBlur,
      @NonNull RecyclerView rvAuthors) {
    this.rootView = rootView;
    this.popupAuthorBlur = popupAuthorBlur;
    this.rvAuthors = rvAuthors;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDropdownBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the child that
    // failed. Example: if popup_author_blur is present but rv_authors is absent, id is
    // R.id.rv_authors, and getResourceName turns it into the reported resource name.
    int id;
    missingId: {
      id = R.id.popup_author_blur;
      ImageView popupAuthorBlur = ViewBindings.findChildViewById(rootView, id);
      if (popupAuthorBlur == null) {
        break missingId;
      }

      id = R.id.rv_authors;
      RecyclerView rvAuthors = ViewBindings.findChildViewById(rootView, id);
      if (rvAuthors == null) {
        break missingId;
      }

      return new PopupDropdownBinding((CardView) rootView, popupAuthorBlur, rvAuthors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
