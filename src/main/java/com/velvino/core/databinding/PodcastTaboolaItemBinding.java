/*
 * Binds the podcast_taboola_item layout: a RelativeLayout root holding an ad container, a
 * TBLClassicUnit and a separator view. inflate creates the layout detached, attaches it to the
 * parent only on request, and passes the root to bind. bind resolves the three children by id in
 * order and builds the binding only when all three exist. Otherwise it reports the first missing
 * id's name to ErrorReporter3 and returns null.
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

public final class PodcastTaboolaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  /**
   * This view is found by id like the others; the lookup casts to TBLClassicUnit without checking,
   * so a different view type here fails at assignment.
   */
  @NonNull
  public final TBLClassicUnit taboolaClassic;

  @NonNull
  public final View viewSeparator;

  public PodcastTaboolaItemBinding(@NonNull RelativeLayout rootView,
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
  public static PodcastTaboolaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastTaboolaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.podcast_taboola_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastTaboolaItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; break out with the id of the first one missing.
    int id;
    // Lookups run ad_container, then taboola_classic, then view_separator. The first null stops
    // the search, and id then names that view.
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

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, since it is cast rather than looked up.
      return new PodcastTaboolaItemBinding((RelativeLayout) rootView, adContainer, taboolaClassic,
          viewSeparator);
    }
    // A missing view_separator, for example, is reported as "com.velvino.core:id/view_separator".
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
