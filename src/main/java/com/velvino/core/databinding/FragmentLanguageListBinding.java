/*
 * Wraps the fragment_language_list layout: a ConstraintLayout root holding a card, a language
 * RecyclerView and a preferred-language text view. inflate builds the tree and bind resolves the
 * three children by id in order. The binding is built only if all three are found; otherwise the
 * first missing id is reported.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentLanguageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final AppCompatTextView preferredLanguage;

  /**
   * bind fills this field with the root view itself, so it and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout preferredLanguageLayout;

  public FragmentLanguageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardLayout, @NonNull RecyclerView languageList,
      @NonNull AppCompatTextView preferredLanguage,
      @NonNull ConstraintLayout preferredLanguageLayout) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.languageList = languageList;
    this.preferredLanguage = preferredLanguage;
    this.preferredLanguageLayout = preferredLanguageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_language_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageListBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that could not be found.
    int id;
    // For example, if cardLayout and languageList are found but preferredLanguage is not, the
    // block is left with id set to R.id.preferredLanguage, and that name goes into the message.
    missingId: {
      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.languageList;
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = R.id.preferredLanguage;
      AppCompatTextView preferredLanguage = ViewBindings.findChildViewById(rootView, id);
      if (preferredLanguage == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast and the one in the constructor
      // call throw ClassCastException.
      ConstraintLayout preferredLanguageLayout = (ConstraintLayout) rootView;

      return new FragmentLanguageListBinding((ConstraintLayout) rootView, cardLayout, languageList,
          preferredLanguage, preferredLanguageLayout);
    }
    // bind returns null when ErrorReporter3.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
