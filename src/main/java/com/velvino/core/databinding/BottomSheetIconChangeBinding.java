/*
 * Binds the views of the bottom_sheet_icon_change layout to typed fields, so callers can reach
 * them without looking each one up. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root to bind directly. bind
 * looks up all thirteen child ids in a fixed order and builds the binding only when every one is
 * found. Otherwise it reports the first id it could not find. The fields are final and set once in
 * the constructor, so a binding always refers to the views it was built with.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class BottomSheetIconChangeBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot; bind casts the given root to CoordinatorLayout, so
   * a root of another class fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView bottomSheet;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView done;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final AppCompatImageView iconAsPerLanguage;

  /**
   * Typed as a plain ImageView, while iconAsPerLanguage is an AppCompatImageView; if the view
   * carrying this id is of an incompatible class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView iconAsPerLanguage1;

  @NonNull
  public final CardView iconChangeCardView;

  @NonNull
  public final TextView iconNotChange;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout rectLayout;

  @NonNull
  public final ConstraintLayout secLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView updateAppIcon;

  /**
   * Stores the given views as they are, with no lookups or checks, so nothing here confirms that
   * the views belong to rootView.
   */
  public BottomSheetIconChangeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView bottomSheet, @NonNull CardView cardView, @NonNull TextView done,
      @NonNull LinearLayout firstLayout, @NonNull AppCompatImageView iconAsPerLanguage,
      @NonNull ImageView iconAsPerLanguage1, @NonNull CardView iconChangeCardView,
      @NonNull TextView iconNotChange, @NonNull TextView message, @NonNull LinearLayout rectLayout,
      @NonNull ConstraintLayout secLayout, @NonNull LinearLayout topLayout,
      @NonNull TextView updateAppIcon) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cardView = cardView;
    this.done = done;
    this.firstLayout = firstLayout;
    this.iconAsPerLanguage = iconAsPerLanguage;
    this.iconAsPerLanguage1 = iconAsPerLanguage1;
    this.iconChangeCardView = iconChangeCardView;
    this.iconNotChange = iconNotChange;
    this.message = message;
    this.rectLayout = rectLayout;
    this.secLayout = secLayout;
    this.topLayout = topLayout;
    this.updateAppIcon = updateAppIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetIconChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetIconChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params;
    // the attach happens just below, and the inflated root, not the parent, goes on to bind.
    View root = inflater.inflate(R.layout.bottom_sheet_icon_change, parent, false);
    // parent must be non-null whenever attachToParent is true; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetIconChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // holding that lookup's id; a full run returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      id = R.id.bottom_sheet;
      CardView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.icon_as_per_language;
      AppCompatImageView iconAsPerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (iconAsPerLanguage == null) {
        break missingId;
      }

      id = R.id.icon_as_per_language1;
      ImageView iconAsPerLanguage1 = ViewBindings.findChildViewById(rootView, id);
      if (iconAsPerLanguage1 == null) {
        break missingId;
      }

      id = R.id.icon_change_card_view;
      CardView iconChangeCardView = ViewBindings.findChildViewById(rootView, id);
      if (iconChangeCardView == null) {
        break missingId;
      }

      id = R.id.icon_not_change;
      TextView iconNotChange = ViewBindings.findChildViewById(rootView, id);
      if (iconNotChange == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rect_layout;
      LinearLayout rectLayout = ViewBindings.findChildViewById(rootView, id);
      if (rectLayout == null) {
        break missingId;
      }

      id = R.id.sec_layout;
      ConstraintLayout secLayout = ViewBindings.findChildViewById(rootView, id);
      if (secLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.update_app_icon;
      TextView updateAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateAppIcon == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast requires the layout root to
      // be a CoordinatorLayout.
      return new BottomSheetIconChangeBinding((CoordinatorLayout) rootView, bottomSheet, cardView,
          done, firstLayout, iconAsPerLanguage, iconAsPerLanguage1, iconChangeCardView,
          iconNotChange, message, rectLayout, secLayout, topLayout, updateAppIcon);
    }
    // Turns the numeric id into its resource name; for example, if the first seven lookups succeed
    // and icon_not_change is missing, the message names icon_not_change instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
