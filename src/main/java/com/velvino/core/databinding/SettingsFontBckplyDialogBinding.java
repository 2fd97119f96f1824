/*
 * Binds the font dialog layout: a LinearLayout root holding a TextView title and a ListView of
 * fonts. inflate() creates the tree from R.layout.settings_font_bckply_dialog and passes its root
 * to bind(). bind() looks up the title first and the list second, then keeps both, with the root,
 * in final fields.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class SettingsFontBckplyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ListView listFonts;

  /**
   * Only stores references; bind() is where the children are checked.
   */
  public SettingsFontBckplyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTitle, @NonNull ListView listFonts) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.listFonts = listFonts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFontBckplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFontBckplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the addView below attaches
    // the root when requested.
    View root = inflater.inflate(R.layout.settings_font_bckply_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFontBckplyDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // If both children are absent, dialogTitle is the id reported: its lookup runs first, and the
    // break skips the list lookup.
    missingId: {
      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.list_fonts;
      ListView listFonts = ViewBindings.findChildViewById(rootView, id);
      if (listFonts == null) {
        break missingId;
      }

      // The cast requires the dialog's top view to be a LinearLayout.
      return new SettingsFontBckplyDialogBinding((LinearLayout) rootView, dialogTitle, listFonts);
    }
    // Converts the failing id into its package:type/entry name so the reported message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
