/*
 * Binds the story-list variant of the ad item layout: a RelativeLayout root, a RelativeLayout
 * container, a TBLClassicUnit and a separator View. It has the same fields, lookup order and
 * failure path as the sibling ad item binding in this package; the two differ only in the layout
 * resource they inflate. bind resolves the three children and either builds the binding or reports
 * the first missing ID.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.cyratra.android.TBLClassicUnit;

import unnamed.ErrorReporter3;

public final class TaboolaAdItemStoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final TBLClassicUnit taboolaClassic;

  @NonNull
  public final View viewSeparator;

  /**
   * Stores the references as given; bind is the path that ensures each one was found and non-null.
   */
  public TaboolaAdItemStoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull TBLClassicUnit taboolaClassic,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.taboolaClassic = taboolaClassic;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaboolaAdItemStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaboolaAdItemStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this layout resource distinguishes this binding from its sibling. Parent gives layout
    // params without attachment, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.taboola_ad_item_story_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaboolaAdItemStoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ad_container is checked first, so if it is absent the error names it and the other two
      // children are never looked up.
      id = R.id.ad_container;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.taboola_classic;
      TBLClassicUnit taboolaClassic = ViewBindings.findChildViewById(rootView, id);
      if (taboolaClassic == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, the cast throws here, after all three lookups have
      // passed.
      return new TaboolaAdItemStoryListBinding((RelativeLayout) rootView, adContainer,
          taboolaClassic, viewSeparator);
    }
    // Reports the full resource name of the child whose ID was last assigned before the block
    // exited.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
