/*
 * Binds an ad item layout to typed fields: a RelativeLayout root, a RelativeLayout container, a
 * TBLClassicUnit and a separator View. inflate builds the tree and passes its root to bind. bind
 * resolves the three children in declaration order, then either constructs the binding or reports
 * the first ID it could not find.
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

public final class TaboolaAdItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  /**
   * Typed as TBLClassicUnit. bind assigns whatever view holds this ID to that type, so the layout
   * must declare that class there.
   */
  @NonNull
  public final TBLClassicUnit taboolaClassic;

  @NonNull
  public final View viewSeparator;

  public TaboolaAdItemBinding(@NonNull RelativeLayout rootView,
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
  public static TaboolaAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaboolaAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching, keeping the layout root as the
    // returned view; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.taboola_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaboolaAdItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // view_separator is also used by other layouts in this package. Because each bind searches
      // only its own root, the shared ID never resolves across layouts.
      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Runs only when all three children were found; the root must be a RelativeLayout.
      return new TaboolaAdItemBinding((RelativeLayout) rootView, adContainer, taboolaClassic,
          viewSeparator);
    }
    // The reported name is that of the first child, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
