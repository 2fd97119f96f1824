/*
 * Connects the fragment_wiget_item layout, rooted in a LinearLayout, to typed fields for its text,
 * image, player and button views. inflate builds the tree and hands its root to bind. bind
 * resolves each child by id in a fixed order and constructs the binding only once all are found.
 * The first absent child ends the search with a report and a NullPointerException. The root is
 * held both as rootView and as breakingMainLayout, and the fields are final and public, so callers
 * read views directly off a binding tied to one inflated tree.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class FragmentWigetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView; bind takes it by casting the root, not by lookup.
   */
  @NonNull
  public final LinearLayout breakingMainLayout;

  @NonNull
  public final ImageView iconSpotlight;

  @NonNull
  public final ConstraintLayout mainFrameLayout;

  @NonNull
  public final AppCompatTextView newsItemSubline;

  @NonNull
  public final AppCompatImageView newsWidgetImage;

  @NonNull
  public final StyledTextView newsWidgetText;

  @NonNull
  public final CardView playerCardView;

  /**
   * The binding only holds this PlayerView reference; it attaches no player and does no setup on
   * it.
   */
  @NonNull
  public final PlayerView thumbVideoLayout;

  @NonNull
  public final ImageButton unmute;

  @NonNull
  public final StyledTextView verticalnewsWidgetText;

  /**
   * Typed as plain View, so callers get no narrower type for it whatever class the layout uses.
   */
  @NonNull
  public final View viewSeparator;

  @NonNull
  public final ImageView widgetTypeIndicator;

  /**
   * Each argument is stored as given. bind supplies the root cast for both rootView and
   * breakingMainLayout, and the looked-up children for the rest.
   */
  public FragmentWigetItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout breakingMainLayout, @NonNull ImageView iconSpotlight,
      @NonNull ConstraintLayout mainFrameLayout, @NonNull AppCompatTextView newsItemSubline,
      @NonNull AppCompatImageView newsWidgetImage, @NonNull StyledTextView newsWidgetText,
      @NonNull CardView playerCardView, @NonNull PlayerView thumbVideoLayout,
      @NonNull ImageButton unmute, @NonNull StyledTextView verticalnewsWidgetText,
      @NonNull View viewSeparator, @NonNull ImageView widgetTypeIndicator) {
    this.rootView = rootView;
    this.breakingMainLayout = breakingMainLayout;
    this.iconSpotlight = iconSpotlight;
    this.mainFrameLayout = mainFrameLayout;
    this.newsItemSubline = newsItemSubline;
    this.newsWidgetImage = newsWidgetImage;
    this.newsWidgetText = newsWidgetText;
    this.playerCardView = playerCardView;
    this.thumbVideoLayout = thumbVideoLayout;
    this.unmute = unmute;
    this.verticalnewsWidgetText = verticalnewsWidgetText;
    this.viewSeparator = viewSeparator;
    this.widgetTypeIndicator = widgetTypeIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWigetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWigetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root reaches bind; attaching is done by hand, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wiget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWigetItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before the first lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked, and no missing-view report is made.
      LinearLayout breakingMainLayout = (LinearLayout) rootView;

      id = R.id.icon_spotlight;
      ImageView iconSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (iconSpotlight == null) {
        break missingId;
      }

      id = R.id.main_frame_layout;
      ConstraintLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.news_item_subline;
      AppCompatTextView newsItemSubline = ViewBindings.findChildViewById(rootView, id);
      if (newsItemSubline == null) {
        break missingId;
      }

      id = R.id.news_widget_image;
      AppCompatImageView newsWidgetImage = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetImage == null) {
        break missingId;
      }

      id = R.id.news_widget_text;
      StyledTextView newsWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (newsWidgetText == null) {
        break missingId;
      }

      id = R.id.playerCardView;
      CardView playerCardView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardView == null) {
        break missingId;
      }

      id = R.id.thumb_video_layout;
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      id = R.id.unmute;
      ImageButton unmute = ViewBindings.findChildViewById(rootView, id);
      if (unmute == null) {
        break missingId;
      }

      id = R.id.verticalnews_widget_text;
      StyledTextView verticalnewsWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (verticalnewsWidgetText == null) {
        break missingId;
      }

      id = R.id.view_separator;
      // Looked up as plain View, so any view with this id passes the check.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.widget_type_indicator;
      ImageView widgetTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (widgetTypeIndicator == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new FragmentWigetItemBinding((LinearLayout) rootView, breakingMainLayout, iconSpotlight,
          mainFrameLayout, newsItemSubline, newsWidgetImage, newsWidgetText, playerCardView,
          thumbVideoLayout, unmute, verticalnewsWidgetText, viewSeparator, widgetTypeIndicator);
    }
    // id holds the last id tried, which is the missing one. Its resource name goes into the report
    // and the method throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with news_widget_text absent, the lookups from playerCardView onward are skipped
    // and the message names news_widget_text. The same text goes to ErrorReporter3.report and into
    // the exception.
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
