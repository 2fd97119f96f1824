/*
 * Binds the search edit layout. inflate builds the view tree and passes its root to bind. bind
 * requires one EditText child and keeps typed references to it and to the LinearLayout root.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class FragmentSearcheditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchedittext;

  private FragmentSearcheditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchedittext) {
    this.rootView = rootView;
    this.searchedittext = searchedittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearcheditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearcheditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_searchedit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearcheditBinding bind(@NonNull View rootView) {
    // The lookup searches below the root. A root that carries this ID itself does not count, and
    // the NullPointerException below is thrown.
    EditText searchedittext = ViewBindings.findChildViewById(rootView, R.id.searchedittext);
    if (searchedittext == null) {
      String missingId = rootView.getResources().getResourceName(R.id.searchedittext);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here, after the child check.
    return new FragmentSearcheditBinding((LinearLayout) rootView, searchedittext);
  }
}
