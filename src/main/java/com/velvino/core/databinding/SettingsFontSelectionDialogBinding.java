/*
 * Binds the font selection dialog: a LinearLayout root holding one ListView under R.id.list_fonts.
 * inflate() builds the tree and hands the root to bind(). bind() finds the list and keeps it, with
 * the root, in final fields. Unlike SettingsFontBckplyDialogBinding, no title view is looked up.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class SettingsFontSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listFonts;

  public SettingsFontSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listFonts) {
    this.rootView = rootView;
    this.listFonts = listFonts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFontSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFontSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only supplies layout params; addView attaches the root
    // when requested.
    View root = inflater.inflate(R.layout.settings_font_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFontSelectionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // list_fonts is the single lookup, so it is the only id that can be reported.
    missingId: {
      id = R.id.list_fonts;
      ListView listFonts = ViewBindings.findChildViewById(rootView, id);
      if (listFonts == null) {
        break missingId;
      }

      // The cast requires the dialog's top view to be a LinearLayout.
      return new SettingsFontSelectionDialogBinding((LinearLayout) rootView, listFonts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Throws a NullPointerException with the same text after reporting, so bind() never hands back
    // a binding without listFonts.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
