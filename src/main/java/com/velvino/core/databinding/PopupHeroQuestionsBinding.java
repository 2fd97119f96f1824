/*
 * Wraps the popup_hero_questions layout in typed fields: its LinearLayout root and the
 * RecyclerView rvHeroQuestions. inflate builds the tree and calls bind, which finds the list under
 * the root and returns a new binding. If the list is missing, bind reports the id through
 * ErrorReporter3.reportError and returns null.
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

public final class PopupHeroQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHeroQuestions;

  public PopupHeroQuestionsBinding(@NonNull LinearLayout rootView,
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
  public static PopupHeroQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout attributes on the layout's root are not turned into layout
    // params and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHeroQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_hero_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHeroQuestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvHeroQuestions;
      RecyclerView rvHeroQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvHeroQuestions == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here rather than failing the id lookup.
      return new PopupHeroQuestionsBinding((LinearLayout) rootView, rvHeroQuestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
