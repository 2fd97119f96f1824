/*
 * Binds the popup_hero_questions_top layout to a LinearLayout root and a RecyclerView found by the
 * same rvHeroQuestions id that PopupHeroQuestionsBinding uses, but inflated from a different
 * layout resource. Creation runs inflate, then bind. bind returns the binding or, if the list is
 * absent, reports its resource name through ErrorReporter3.reportError and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class PopupHeroQuestionsTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHeroQuestions;

  public PopupHeroQuestionsTopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHeroQuestions) {
    this.rootView = rootView;
    this.rvHeroQuestions = rvHeroQuestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHeroQuestionsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHeroQuestionsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_hero_questions_top, parent, false);
    // Attaching after inflation keeps root as the inflated layout's own view. parent is
    // dereferenced here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHeroQuestionsTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvHeroQuestions;
      RecyclerView rvHeroQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvHeroQuestions == null) {
        break missingId;
      }

      return new PopupHeroQuestionsTopBinding((LinearLayout) rootView, rvHeroQuestions);
    }
    // Reached only by the break above; getResourceName gives the full resource name of id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
