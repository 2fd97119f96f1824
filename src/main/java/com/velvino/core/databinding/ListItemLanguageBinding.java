/*
 * Binds the list_item_language layout, a LinearLayoutCompat root holding eight looked-up views,
 * among them an icon, a check mark, a divider and two text views. Both inflate overloads route
 * through bind. bind resolves the views in a fixed order and builds the binding only if every one
 * is found; otherwise it reports the first missing id and returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class ListItemLanguageBinding implements ViewBinding {
  /**
   * The root is a LinearLayoutCompat, and languageItem has the same type. The two are separate
   * views, because bind finds languageItem by id among the root's descendants.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView checkMark;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final LinearLayoutCompat languageItem;

  @NonNull
  public final AppCompatTextView languageName;

  @NonNull
  public final AppCompatTextView sTitle;

  public ListItemLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView appIcon, @NonNull CardView cardView,
      @NonNull AppCompatImageView checkMark, @NonNull View divider,
      @NonNull RelativeLayout itemLayout, @NonNull LinearLayoutCompat languageItem,
      @NonNull AppCompatTextView languageName, @NonNull AppCompatTextView sTitle) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.cardView = cardView;
    this.checkMark = checkMark;
    this.divider = divider;
    this.itemLayout = itemLayout;
    this.languageItem = languageItem;
    this.languageName = languageName;
    this.sTitle = sTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than the parent, which is what
    // bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed. The first null breaks to the error path with id still set
    // to that view's id, so that view's name is the one reported.
    missingId: {
      id = R.id.app_icon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkMark;
      AppCompatImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.languageItem;
      LinearLayoutCompat languageItem = ViewBindings.findChildViewById(rootView, id);
      if (languageItem == null) {
        break missingId;
      }

      id = R.id.languageName;
      AppCompatTextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.sTitle;
      AppCompatTextView sTitle = ViewBindings.findChildViewById(rootView, id);
      if (sTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; a mismatch throws
      // ClassCastException rather than reaching the error report.
      return new ListItemLanguageBinding((LinearLayoutCompat) rootView, appIcon, cardView,
          checkMark, divider, itemLayout, languageItem, languageName, sTitle);
    }
    // Example: if app_icon and cardView are found but checkMark is absent, id equals
    // R.id.checkMark and the reported name ends in id/checkMark.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
