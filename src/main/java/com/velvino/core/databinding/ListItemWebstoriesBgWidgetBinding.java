/*
 * Binds the list_item_webstories_bg_widget layout, whose root is a RelativeLayout, to typed fields
 * for the children found below that root. inflate creates the tree and passes it to bind, which
 * resolves the ids in a fixed order and builds the binding only when all are present. A missing
 * child is reported through ErrorReporter3 and then raised as a NullPointerException, so bind
 * never returns null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class ListItemWebstoriesBgWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final AppCompatTextView newsItemSubline;

  @NonNull
  public final ImageView newsWidgetImage;

  @NonNull
  public final ImageView newsWidgetImageBackground;

  @NonNull
  public final StyledTextView storyTitle;

  /**
   * A nested RelativeLayout found below the root, distinct from rootView, which stays private and
   * is reached through getRoot.
   */
  @NonNull
  public final RelativeLayout trendingContainer;

  /**
   * Only assigns fields; the non-null guarantee comes from bind having found each view before
   * calling this.
   */
  public ListItemWebstoriesBgWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull FrameLayout mainFrameLayout,
      @NonNull AppCompatTextView newsItemSubline, @NonNull ImageView newsWidgetImage,
      @NonNull ImageView newsWidgetImageBackground, @NonNull StyledTextView storyTitle,
      @NonNull RelativeLayout trendingContainer) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.mainFrameLayout = mainFrameLayout;
    this.newsItemSubline = newsItemSubline;
    this.newsWidgetImage = newsWidgetImage;
    this.newsWidgetImageBackground = newsWidgetImageBackground;
    this.storyTitle = storyTitle;
    this.trendingContainer = trendingContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWebstoriesBgWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWebstoriesBgWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself; parent only supplies
    // layout params, and adding to it happens on the next lines.
    View root = inflater.inflate(R.layout.list_item_webstories_bg_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWebstoriesBgWidgetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search.
    int id;
    // id keeps the last id tried, so after a break it names the missing child; for example, a
    // missing news_widget_image leaves id at R.id.news_widget_image and skips the three later
    // lookups.
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.main_frame_layout;
      FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.news_item_subline;
      AppCompatTextView newsItemSubline = ViewBindings.findChildViewById(rootView, id);
      if (newsItemSubline == null) {
        break missingId;
      }

      id = R.id.news_widget_image;
      ImageView newsWidgetImage = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetImage == null) {
        break missingId;
      }

      id = R.id.news_widget_image_background;
      ImageView newsWidgetImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetImageBackground == null) {
        break missingId;
      }

      id = R.id.story_title;
      StyledTextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      id = R.id.trending_container;
      RelativeLayout trendingContainer = ViewBindings.findChildViewById(rootView, id);
      if (trendingContainer == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and runs only after all seven lookups succeed.
      return new ListItemWebstoriesBgWidgetBinding((RelativeLayout) rootView, headerLayout,
          mainFrameLayout, newsItemSubline, newsWidgetImage, newsWidgetImageBackground, storyTitle,
          trendingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    // Unlike the other two bindings, a missing child ends bind with an exception after the report,
    // so inflate either returns a complete binding or throws, and callers need no null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
