/*
 * Binds the trending "more" card layout, whose root is a CardView with one RelativeLayout child
 * under R.id.more_card_holder. inflate() builds the tree and hands the root to bind(), which finds
 * that child and keeps it, with the root, in final fields.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class RowTrendingMoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout moreCardHolder;

  public RowTrendingMoreBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout moreCardHolder) {
    this.rootView = rootView;
    this.moreCardHolder = moreCardHolder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTrendingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTrendingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params; addView attaches the root
    // only when asked.
    View root = inflater.inflate(R.layout.row_trending_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTrendingMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // With a single lookup, more_card_holder is the only id that can reach the report below.
    missingId: {
      id = R.id.more_card_holder;
      RelativeLayout moreCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (moreCardHolder == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CardView, or it throws ClassCastException.
      return new RowTrendingMoreBinding((CardView) rootView, moreCardHolder);
    }
    // Gives the readable package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
