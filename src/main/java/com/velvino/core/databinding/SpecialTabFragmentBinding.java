/*
 * Holds typed references to the special_tab_fragment layout: a LinearLayout root with a TabLayout,
 * a FrameLayout sub body and two disclaimer text views. inflate produces the tree and bind
 * resolves the four children by id. bind returns a binding only when all four are present;
 * otherwise it reports and throws for the first one that is absent.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class SpecialTabFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disclaimerBottom;

  @NonNull
  public final TextView disclaimerTop;

  @NonNull
  public final FrameLayout subBody;

  @NonNull
  public final TabLayout tabs;

  public SpecialTabFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disclaimerBottom, @NonNull TextView disclaimerTop,
      @NonNull FrameLayout subBody, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.disclaimerBottom = disclaimerBottom;
    this.disclaimerTop = disclaimerTop;
    this.subBody = subBody;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent while
    // leaving it detached. The view is only added if attachToParent is true.
    View root = inflater.inflate(R.layout.special_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialTabFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookup order is bottom disclaimer, top disclaimer, sub body, then tabs. With both
      // disclaimers missing, the failure names disclaimer_bottom, and disclaimer_top is never
      // searched.
      id = R.id.disclaimer_bottom;
      TextView disclaimerBottom = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerBottom == null) {
        break missingId;
      }

      id = R.id.disclaimer_top;
      TextView disclaimerTop = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTop == null) {
        break missingId;
      }

      id = R.id.sub_body;
      FrameLayout subBody = ViewBindings.findChildViewById(rootView, id);
      if (subBody == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast only after all four lookups. A root that is not a LinearLayout but has
      // every child therefore fails here with ClassCastException instead of the missing-view
      // error.
      return new SpecialTabFragmentBinding((LinearLayout) rootView, disclaimerBottom,
          disclaimerTop, subBody, tabs);
    }
    // id holds the child that was not found. Callers receive a NullPointerException naming it.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
