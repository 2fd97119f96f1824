/*
 * Binds the swipe-card native story layout, a FrameLayout root, to fifteen views found beneath it:
 * the card, header, image, video player, title, category, description, read and share controls,
 * plus the Barrier and Guideline helpers. inflate inflates without attaching, optionally adds the
 * root to the parent, and calls bind. bind looks up every id in a fixed order and returns a
 * binding only when all fifteen are present. Otherwise the first missing id is reported and
 * thrown. Unlike some sibling bindings, no field here is the root itself.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class FragmentCardSwipeNativeStoryBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, distinct from share, which is also a FrameLayout but is found by
   * id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * barrier and midLine are ConstraintLayout helper views that position others, yet bind still
   * requires both to be present before it returns a binding.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout detailContainer;

  /**
   * Typed as plain View, so any view carrying this id satisfies the lookup regardless of its
   * class.
   */
  @NonNull
  public final View gradientView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final Guideline midLine;

  @NonNull
  public final StyledTextView pubCategoryName;

  @NonNull
  public final AppCompatTextView read;

  @NonNull
  public final CardView relativeLayoutRead;

  @NonNull
  public final FrameLayout share;

  @NonNull
  public final AppCompatImageView storyImageView;

  @NonNull
  public final StyledTextView storyTitle;

  @NonNull
  public final PlayerView thumbVideoLayout;

  @NonNull
  public final HtmlTextview txtDescription;

  /**
   * The sixteen parameters must follow the order bind passes them. Swapping two of the same type,
   * such as cardView and relativeLayoutRead or constraintLayout and headerLayout, still compiles
   * but binds the wrong views.
   */
  public FragmentCardSwipeNativeStoryBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrier, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout detailContainer,
      @NonNull View gradientView, @NonNull ConstraintLayout headerLayout,
      @NonNull Guideline midLine, @NonNull StyledTextView pubCategoryName,
      @NonNull AppCompatTextView read, @NonNull CardView relativeLayoutRead,
      @NonNull FrameLayout share, @NonNull AppCompatImageView storyImageView,
      @NonNull StyledTextView storyTitle, @NonNull PlayerView thumbVideoLayout,
      @NonNull HtmlTextview txtDescription) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.detailContainer = detailContainer;
    this.gradientView = gradientView;
    this.headerLayout = headerLayout;
    this.midLine = midLine;
    this.pubCategoryName = pubCategoryName;
    this.read = read;
    this.relativeLayoutRead = relativeLayoutRead;
    this.share = share;
    this.storyImageView = storyImageView;
    this.storyTitle = storyTitle;
    this.thumbVideoLayout = thumbVideoLayout;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardSwipeNativeStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardSwipeNativeStoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true; the root is added after inflation, not
    // by the inflater.
    View root = inflater.inflate(R.layout.fragment_card_swipe_native_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardSwipeNativeStoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns its generic type through an unchecked cast. A view with this id
      // but a different class therefore fails with ClassCastException at this assignment rather
      // than through the missing-id path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.gradientView;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.midLine;
      Guideline midLine = ViewBindings.findChildViewById(rootView, id);
      if (midLine == null) {
        break missingId;
      }

      id = R.id.pub_category_name;
      StyledTextView pubCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (pubCategoryName == null) {
        break missingId;
      }

      id = R.id.read;
      AppCompatTextView read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.relativeLayoutRead;
      CardView relativeLayoutRead = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRead == null) {
        break missingId;
      }

      id = R.id.share;
      FrameLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.storyImageView;
      AppCompatImageView storyImageView = ViewBindings.findChildViewById(rootView, id);
      if (storyImageView == null) {
        break missingId;
      }

      id = R.id.story_title;
      StyledTextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      id = R.id.thumb_video_layout;
      PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbVideoLayout == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      HtmlTextview txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The cast to FrameLayout comes last, so a root of another type fails only after every one
      // of the fifteen lookups has succeeded.
      return new FragmentCardSwipeNativeStoryBinding((FrameLayout) rootView, barrier, cardView,
          constraintLayout, detailContainer, gradientView, headerLayout, midLine, pubCategoryName,
          read, relativeLayoutRead, share, storyImageView, storyTitle, thumbVideoLayout,
          txtDescription);
    }
    // id names the first of the fifteen lookups that failed; later ids are not checked. A
    // NullPointerException is thrown after the report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
