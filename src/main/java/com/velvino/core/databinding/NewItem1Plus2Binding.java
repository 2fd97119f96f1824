/*
 * Holds typed references to the views of the new_item_1_plus_2 layout, whose root is a
 * LinearLayout. Both inflate overloads build that layout and pass the tree to bind. bind takes the
 * root by cast and looks up twenty-one descendant views by resource id in a fixed order. It calls
 * the constructor only when every lookup succeeds, and the resulting fields are final, so a
 * binding always points at one view tree. When any lookup fails, bind reports the missing id's
 * resource name and returns null instead of an instance.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class NewItem1Plus2Binding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; rootLayout refers to the same object because bind
   * passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconSpotlight;

  @NonNull
  public final AppCompatTextView imageCount;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ConstraintLayout mainFrameLayout;

  @NonNull
  public final AppCompatTextView mediaDuration1;

  @NonNull
  public final AppCompatTextView newsItemSubline;

  @NonNull
  public final ImageView newsWidgetImage;

  @NonNull
  public final ImageView newsWidgetImageBackground;

  @NonNull
  public final RecyclerView onePlusTwoRecyclerView;

  @NonNull
  public final CardView playerCardView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final PlayerView thumbVideoLayout;

  @NonNull
  public final StyledTextView tvMainTitle;

  @NonNull
  public final StyledTextView tvMoreLink;

  @NonNull
  public final ImageButton unmute;

  @NonNull
  public final ImageView videoPlayIcon;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final FrameLayout webStoriesFrameLayout;

  @NonNull
  public final ComposeView widgetHeader;

  /**
   * Stores the given views as they are, with no null checks. When the instance comes from bind,
   * every argument came from a successful lookup; direct callers must supply matching views
   * themselves.
   */
  public NewItem1Plus2Binding(@NonNull LinearLayout rootView, @NonNull ImageView iconSpotlight,
      @NonNull AppCompatTextView imageCount, @NonNull ImageView ivMain,
      @NonNull LinearLayout listContainer, @NonNull LinearLayout llTop,
      @NonNull ConstraintLayout mainFrameLayout, @NonNull AppCompatTextView mediaDuration1,
      @NonNull AppCompatTextView newsItemSubline, @NonNull ImageView newsWidgetImage,
      @NonNull ImageView newsWidgetImageBackground, @NonNull RecyclerView onePlusTwoRecyclerView,
      @NonNull CardView playerCardView, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout subLayout, @NonNull PlayerView thumbVideoLayout,
      @NonNull StyledTextView tvMainTitle, @NonNull StyledTextView tvMoreLink,
      @NonNull ImageButton unmute, @NonNull ImageView videoPlayIcon, @NonNull View viewSeparator,
      @NonNull FrameLayout webStoriesFrameLayout, @NonNull ComposeView widgetHeader) {
    this.rootView = rootView;
    this.iconSpotlight = iconSpotlight;
    this.imageCount = imageCount;
    this.ivMain = ivMain;
    this.listContainer = listContainer;
    this.llTop = llTop;
    this.mainFrameLayout = mainFrameLayout;
    this.mediaDuration1 = mediaDuration1;
    this.newsItemSubline = newsItemSubline;
    this.newsWidgetImage = newsWidgetImage;
    this.newsWidgetImageBackground = newsWidgetImageBackground;
    this.onePlusTwoRecyclerView = onePlusTwoRecyclerView;
    this.playerCardView = playerCardView;
    this.rootLayout = rootLayout;
    this.subLayout = subLayout;
    this.thumbVideoLayout = thumbVideoLayout;
    this.tvMainTitle = tvMainTitle;
    this.tvMoreLink = tvMoreLink;
    this.unmute = unmute;
    this.videoPlayIcon = videoPlayIcon;
    this.viewSeparator = viewSeparator;
    this.webStoriesFrameLayout = webStoriesFrameLayout;
    this.widgetHeader = widgetHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static NewItem1Plus2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItem1Plus2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater while still handing it the parent, so the parent
    // supplies layout params for the root without the inflater attaching it; attaching happens on
    // the next line instead.
    View root = inflater.inflate(R.layout.new_item_1_plus_2, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child view under rootView and builds the binding; rootView must be a
   * LinearLayout-rooted tree containing every id looked up below.
   */
  @NonNull
  public static NewItem1Plus2Binding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a failed lookup it names exactly the view
    // that was missing.
    int id;
    // Each null result breaks out of this labeled block straight to the error path below; reaching
    // the return at its end means every lookup succeeded.
    missingId: {
      id = R.id.icon_spotlight;
      // ViewBindings.findChildViewById searches the root's descendants rather than the root
      // itself, which is why the root-level field is filled by a cast instead of a lookup.
      ImageView iconSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (iconSpotlight == null) {
        break missingId;
      }

      id = R.id.image_count;
      AppCompatTextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.main_frame_layout;
      ConstraintLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.media_duration_1;
      AppCompatTextView mediaDuration1 = ViewBindings.findChildViewById(rootView, id);
      if (mediaDuration1 == null) {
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

      id = R.id.onePlusTwoRecyclerView;
      RecyclerView onePlusTwoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (onePlusTwoRecyclerView == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if the first eleven succeed and playerCardView is absent,
      // id still holds R.id.playerCardView when the block is left, and the report names that
      // resource.
      id = R.id.playerCardView;
      CardView playerCardView = ViewBindings.findChildViewById(rootView, id);
      if (playerCardView == null) {
        break missingId;
      }

      // A plain cast that leaves id untouched; if the root is not a LinearLayout it throws
      // ClassCastException rather than taking the missing-id path.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.sub_layout;
      LinearLayout subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.thumb_video_layout;
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      StyledTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_link;
      StyledTextView tvMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLink == null) {
        break missingId;
      }

      id = R.id.unmute;
      ImageButton unmute = ViewBindings.findChildViewById(rootView, id);
      if (unmute == null) {
        break missingId;
      }

      id = R.id.video_play_icon;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.webStoriesFrameLayout;
      FrameLayout webStoriesFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (webStoriesFrameLayout == null) {
        break missingId;
      }

      id = R.id.widgetHeader;
      ComposeView widgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (widgetHeader == null) {
        break missingId;
      }

      // The root parameter and rootLayout both receive the same cast root view.
      return new NewItem1Plus2Binding((LinearLayout) rootView, iconSpotlight, imageCount, ivMain,
          listContainer, llTop, mainFrameLayout, mediaDuration1, newsItemSubline, newsWidgetImage,
          newsWidgetImageBackground, onePlusTwoRecyclerView, playerCardView, rootLayout, subLayout,
          thumbVideoLayout, tvMainTitle, tvMoreLink, unmute, videoPlayIcon, viewSeparator,
          webStoriesFrameLayout, widgetHeader);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The reporter is the only place the missing name goes on this path, since nothing is thrown.
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    // After reporting, null goes back to the caller, so callers must check the result before
    // touching any field.
    return null;
  }
}
