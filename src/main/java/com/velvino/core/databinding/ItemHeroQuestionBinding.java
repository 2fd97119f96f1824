/*
 * Binds the item_hero_question layout, a LinearLayout root holding a divider, an image and a
 * question text. bind looks up those three children in order and, only when all of them exist,
 * casts the root and constructs the binding. Otherwise it reports the first missing id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ItemHeroQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View type, so the divider lookup accepts any view with that id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgSparkle;

  @NonNull
  public final TextView txtQuestion;

  public ItemHeroQuestionBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imgSparkle, @NonNull TextView txtQuestion) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgSparkle = imgSparkle;
    this.txtQuestion = txtQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeroQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeroQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; with attachToParent true the root is added by addView below, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.item_hero_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeroQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are assigned just before each lookup. If divider and imgSparkle exist but txtQuestion
      // does not, id is R.id.txtQuestion when the block exits.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgSparkle;
      ImageView imgSparkle = ViewBindings.findChildViewById(rootView, id);
      if (imgSparkle == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new ItemHeroQuestionBinding((LinearLayout) rootView, divider, imgSparkle, txtQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
