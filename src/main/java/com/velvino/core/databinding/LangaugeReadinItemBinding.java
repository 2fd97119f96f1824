/*
 * Holds the views of the langauge_readin_item layout, a LinearLayout root with one TextView named
 * text1, obtained either by inflating the layout or by passing an existing view to bind.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class LangaugeReadinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  public LangaugeReadinItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangaugeReadinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangaugeReadinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView does it afterwards and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.langauge_readin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangaugeReadinItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      // A missing text1 skips the constructor and falls through to the report after the block.
      if (text1 == null) {
        break missingId;
      }

      return new LangaugeReadinItemBinding((LinearLayout) rootView, text1);
    }
    // Reports the resource name of text1 through ErrorReporter3.report and returns null, so
    // callers of bind or inflate get null when the view is absent.
    String missingId2 = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId2));
    return null;
  }
}
