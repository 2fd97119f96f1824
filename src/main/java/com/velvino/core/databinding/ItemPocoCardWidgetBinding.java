/*
 * Binds the item_poco_card_widget layout, whose root is a RelativeLayout, to typed fields for
 * eight child views plus the root itself. inflate creates the tree and hands it to bind, which
 * checks ids in declaration order. bind builds the binding only when all eight lookups succeed,
 * and it reports the first missing id's resource name and returns null otherwise. The rootLayout
 * field is not looked up: bind fills it by casting the root, so rootLayout and getRoot refer to
 * the same view.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class ItemPocoCardWidgetBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View gradientView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final CardView layoutDuration;

  /**
   * Set from the root view itself rather than from a child lookup, so it is identical to the value
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final StyledTextView txtDuration;

  @NonNull
  public final AppCompatTextView txtTitle;

  public ItemPocoCardWidgetBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull View gradientView, @NonNull ImageView icon, @NonNull ConstraintLayout itemLayout,
      @NonNull CardView layoutDuration, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView thumbImage, @NonNull StyledTextView txtDuration,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.gradientView = gradientView;
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.layoutDuration = layoutDuration;
    this.rootLayout = rootLayout;
    this.thumbImage = thumbImage;
    this.txtDuration = txtDuration;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPocoCardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root has no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPocoCardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so that it returns the inflated root rather than the parent;
    // attaching, when requested, is done explicitly so bind always receives the card's own root.
    View root = inflater.inflate(R.layout.item_poco_card_widget, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPocoCardWidgetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup exits this block on null before the constructor is reached. Because id is
    // updated before each lookup, the value left in id after a break is exactly the id that
    // failed.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.gradientView;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.layoutDuration;
      CardView layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before thumbImage, txtDuration and txtTitle are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      StyledTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast a second time here and passed as rootView, while the same instance also
      // goes in as rootLayout.
      return new ItemPocoCardWidgetBinding((RelativeLayout) rootView, cardView, gradientView, icon,
          itemLayout, layoutDuration, rootLayout, thumbImage, txtDuration, txtTitle);
    }
    // Resolves the failing id to its full resource name, so the report names the specific missing
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Returned only when a required child was missing; callers receive null instead of a binding.
    return null;
  }
}
