/*
 * Binds the fragment_news_categorylist layout: a LinearLayout root holding a divider, a
 * ComposeView header, a RecyclerView and a StyledTextView. bind looks the four children up in a
 * fixed order and builds the holder only when all exist; the first absent ID is handed to
 * ErrorReporter and thrown as NullPointerException. Both inflate overloads reach bind with the
 * freshly inflated root.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter;

public final class FragmentNewsCategorylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View categoryDivider;

  @NonNull
  public final RecyclerView categorylistRecyclerView;

  @NonNull
  public final ComposeView widgetHeader;

  @NonNull
  public final StyledTextView widgetMore;

  /**
   * Argument order differs from field order: the divider comes first, then the root, then the
   * header before the RecyclerView, so callers must follow this signature rather than the field
   * list.
   */
  public FragmentNewsCategorylistBinding(@NonNull View categoryDivider,
      @NonNull LinearLayout rootView, @NonNull ComposeView widgetHeader,
      @NonNull RecyclerView categorylistRecyclerView, @NonNull StyledTextView widgetMore) {
    this.rootView = rootView;
    this.categoryDivider = categoryDivider;
    this.categorylistRecyclerView = categorylistRecyclerView;
    this.widgetHeader = widgetHeader;
    this.widgetMore = widgetMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsCategorylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsCategorylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply matching layout params; the view is only
    // added to it when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news_categorylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsCategorylistBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.category_divider;
      View categoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (categoryDivider == null) {
        break missingId;
      }

      id = R.id.categorylist_recycler_view;
      RecyclerView categorylistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categorylistRecyclerView == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      id = R.id.widget_more;
      StyledTextView widgetMore = ViewBindings.findChildViewById(rootView, id);
      if (widgetMore == null) {
        break missingId;
      }

      // The root is cast here, after all lookups succeed, so a root that is not a LinearLayout
      // surfaces as ClassCastException rather than through the report.
      return new FragmentNewsCategorylistBinding(categoryDivider, (LinearLayout) rootView,
          widgetHeader, categorylistRecyclerView, widgetMore);
    }
    // If widget_more is absent, the other three were found, id still equals R.id.widget_more, and
    // its package:type/entry name appears in both the report and the exception.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
