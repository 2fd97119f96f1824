/*
 * Wraps the widget_list_item layout so its views can be reached through typed fields. inflate
 * builds the view tree and passes its root to bind. bind looks up six descendant views by id and
 * stores them, with the root LinearLayout, in final fields that callers read directly. If a view
 * is absent, bind stops at the first missing id in its lookup order, reports that id's resource
 * name through ErrorReporter3 and returns null instead of a binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class WidgetListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWidgetNews;

  @NonNull
  public final ImageView imvDot;

  @NonNull
  public final RelativeLayout listItemLayout;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final TextView txtWidgetNews;

  /**
   * Stores the references as given, so a binding built here rather than through bind skips every
   * id check.
   */
  public WidgetListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgWidgetNews,
      @NonNull ImageView imvDot, @NonNull RelativeLayout listItemLayout,
      @NonNull TextView newsTime, @NonNull TextView sectionName, @NonNull TextView txtWidgetNews) {
    this.rootView = rootView;
    this.imgWidgetNews = imgWidgetNews;
    this.imvDot = imvDot;
    this.listItemLayout = listItemLayout;
    this.newsTime = newsTime;
    this.sectionName = sectionName;
    this.txtWidgetNews = txtWidgetNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. bind needs that root to search from. The parent only supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.widget_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored in id before its lookup, so a break leaves id naming the view that was not
    // found. Lookups run in field order: if both imv_dot and news_time are missing, imv_dot is the
    // one reported.
    missingId: {
      id = R.id.img_widgetNews;
      ImageView imgWidgetNews = ViewBindings.findChildViewById(rootView, id);
      if (imgWidgetNews == null) {
        break missingId;
      }

      id = R.id.imv_dot;
      ImageView imvDot = ViewBindings.findChildViewById(rootView, id);
      if (imvDot == null) {
        break missingId;
      }

      id = R.id.list_item_layout;
      RelativeLayout listItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemLayout == null) {
        break missingId;
      }

      id = R.id.news_time;
      TextView newsTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.section_name;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.txt_widgetNews;
      TextView txtWidgetNews = ViewBindings.findChildViewById(rootView, id);
      if (txtWidgetNews == null) {
        break missingId;
      }

      // The root is cast only after all six children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new WidgetListItemBinding((LinearLayout) rootView, imgWidgetNews, imvDot,
          listItemLayout, newsTime, sectionName, txtWidgetNews);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
