/*
 * Binds the fragment_news_beeps_detail layout, a RelativeLayout that holds a thumbnail, a close
 * button, two bold text views, containers and two side views. inflate produces the view tree and
 * passes its root to bind, which looks up eight children by ID in a fixed order and only then
 * builds the holder of final fields. The first absent child ends the walk, its resource name goes
 * to ErrorReporter, and NullPointerException is thrown, so no field of a returned holder is null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import unnamed.ErrorReporter;

public final class FragmentNewsBeepsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind stores the root here, so this field and getRoot refer to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout cvNewsContainer;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivStoryThumb;

  @NonNull
  public final LinearLayout newsContainer;

  @NonNull
  public final RelativeLayout storyDetailContainer;

  @NonNull
  public final RobotoBoldTextView tvHeadline;

  @NonNull
  public final RobotoBoldTextView tvStoryDetail;

  /**
   * Typed as plain View, so the layout may use any view class under this ID without bind failing.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * Parameters are positional and several share a type (three RelativeLayouts, two LinearLayouts,
   * two RobotoBoldTextViews, two Views), so a misordered call compiles and swaps fields silently.
   */
  public FragmentNewsBeepsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvNewsContainer, @NonNull LinearLayout descriptionContainer,
      @NonNull ImageView ivClose, @NonNull AppCompatImageView ivStoryThumb,
      @NonNull LinearLayout newsContainer, @NonNull RelativeLayout storyDetailContainer,
      @NonNull RobotoBoldTextView tvHeadline, @NonNull RobotoBoldTextView tvStoryDetail,
      @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.cvNewsContainer = cvNewsContainer;
    this.descriptionContainer = descriptionContainer;
    this.ivClose = ivClose;
    this.ivStoryThumb = ivStoryThumb;
    this.newsContainer = newsContainer;
    this.storyDetailContainer = storyDetailContainer;
    this.tvHeadline = tvHeadline;
    this.tvStoryDetail = tvStoryDetail;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBeepsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBeepsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent for layout params only; attachToParent then decides
    // whether the finished root is added to that parent.
    View root = inflater.inflate(R.layout.fragment_news_beeps_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBeepsDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any id is set, so a root of another type throws ClassCastException
      // here and never reaches the missing-view report.
      RelativeLayout cvNewsContainer = (RelativeLayout) rootView;

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_story_thumb;
      // findChildViewById is generic, so the declared type decides the cast; a view of another
      // class under this ID fails with ClassCastException, not with the report below.
      AppCompatImageView ivStoryThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryThumb == null) {
        break missingId;
      }

      id = R.id.news_container;
      LinearLayout newsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.storyDetailContainer;
      RelativeLayout storyDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (storyDetailContainer == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      RobotoBoldTextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tvStoryDetail;
      RobotoBoldTextView tvStoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryDetail == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      return new FragmentNewsBeepsDetailBinding((RelativeLayout) rootView, cvNewsContainer,
          descriptionContainer, ivClose, ivStoryThumb, newsContainer, storyDetailContainer,
          tvHeadline, tvStoryDetail, viewLeft, viewRight);
    }
    // For example, if tvHeadline is absent, the five views looked up before it are found,
    // tvStoryDetail and both side views are skipped, and id still holds R.id.tvHeadline for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
