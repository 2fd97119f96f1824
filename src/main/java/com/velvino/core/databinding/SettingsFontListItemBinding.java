/*
 * Binds one row of the font list. The root is a FontItemView, and its single child is the
 * AppCompatTextView under R.id.txt_font. inflate() builds the row and calls bind(), which finds
 * that child and keeps it, with the root, in final fields.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.ui.widgets.FontItemView;

import unnamed.ErrorReporter3;

public final class SettingsFontListItemBinding implements ViewBinding {
  @NonNull
  private final FontItemView rootView;

  @NonNull
  public final AppCompatTextView txtFont;

  public SettingsFontListItemBinding(@NonNull FontItemView rootView,
      @NonNull AppCompatTextView txtFont) {
    this.rootView = rootView;
    this.txtFont = txtFont;
  }

  @Override
  @NonNull
  public FontItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFontListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFontListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params; addView attaches the row when
    // asked.
    View root = inflater.inflate(R.layout.settings_font_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFontListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // txt_font is the only lookup, so it is the only id that can be reported below.
    missingId: {
      id = R.id.txt_font;
      AppCompatTextView txtFont = ViewBindings.findChildViewById(rootView, id);
      if (txtFont == null) {
        break missingId;
      }

      // The cast requires the row's top view to be a FontItemView, or it throws
      // ClassCastException.
      return new SettingsFontListItemBinding((FontItemView) rootView, txtFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // After reporting, a NullPointerException carrying the same message is thrown, so no caller
    // receives a binding without txtFont.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
