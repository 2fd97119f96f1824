/*
 * Holds typed references to the views of the item_slider layout, so callers read fields instead of
 * repeating id lookups. Both inflate overloads end in bind. bind looks up ten required ids under
 * the given root in a fixed order and builds the binding only when all of them resolve. The first
 * id that fails stops the search; its resource name goes to ErrorReporter3 and bind returns null.
 * Every field is final and set once by the constructor.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class ItemSliderBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, exposed through getRoot; bind casts the view it receives
   * to ConstraintLayout, so a root of another type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutInner;

  @NonNull
  public final FrameLayout frameLayoutBlur;

  @NonNull
  public final ImageView newsWidgetImage;

  @NonNull
  public final ImageView newsWidgetImageBackground;

  @NonNull
  public final ImageView reverseImage;

  @NonNull
  public final ConstraintLayout reverseImageConstraintlayout;

  @NonNull
  public final ConstraintLayout sliderContainer;

  @NonNull
  public final ImageView sliderImageview;

  @NonNull
  public final StyledTextView sliderText;

  @NonNull
  public final ImageView widgetTypeIndicator;

  /**
   * Stores the views as given and checks nothing itself; bind is what ensures each argument came
   * from a successful lookup.
   */
  public ItemSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutInner, @NonNull FrameLayout frameLayoutBlur,
      @NonNull ImageView newsWidgetImage, @NonNull ImageView newsWidgetImageBackground,
      @NonNull ImageView reverseImage, @NonNull ConstraintLayout reverseImageConstraintlayout,
      @NonNull ConstraintLayout sliderContainer, @NonNull ImageView sliderImageview,
      @NonNull StyledTextView sliderText, @NonNull ImageView widgetTypeIndicator) {
    this.rootView = rootView;
    this.constraintLayoutInner = constraintLayoutInner;
    this.frameLayoutBlur = frameLayoutBlur;
    this.newsWidgetImage = newsWidgetImage;
    this.newsWidgetImageBackground = newsWidgetImageBackground;
    this.reverseImage = reverseImage;
    this.reverseImageConstraintlayout = reverseImageConstraintlayout;
    this.sliderContainer = sliderContainer;
    this.sliderImageview = sliderImageview;
    this.sliderText = sliderText;
    this.widgetTypeIndicator = widgetTypeIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root; with true it would return the parent,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_slider, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, for the report below.
    int id;
    missingId: {
      id = R.id.constraintLayoutInner;
      // A null result jumps out of the missingId block and past the constructor call. For example,
      // if frameLayoutBlur is absent, id equals R.id.frameLayoutBlur at the break, and none of the
      // later ids is checked.
      ConstraintLayout constraintLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutInner == null) {
        break missingId;
      }

      id = R.id.frameLayoutBlur;
      FrameLayout frameLayoutBlur = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBlur == null) {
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

      id = R.id.reverse_image;
      ImageView reverseImage = ViewBindings.findChildViewById(rootView, id);
      if (reverseImage == null) {
        break missingId;
      }

      id = R.id.reverseImageConstraintlayout;
      ConstraintLayout reverseImageConstraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (reverseImageConstraintlayout == null) {
        break missingId;
      }

      id = R.id.slider_container;
      ConstraintLayout sliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (sliderContainer == null) {
        break missingId;
      }

      id = R.id.slider_imageview;
      ImageView sliderImageview = ViewBindings.findChildViewById(rootView, id);
      if (sliderImageview == null) {
        break missingId;
      }

      id = R.id.slider_text;
      StyledTextView sliderText = ViewBindings.findChildViewById(rootView, id);
      if (sliderText == null) {
        break missingId;
      }

      id = R.id.widget_type_indicator;
      ImageView widgetTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (widgetTypeIndicator == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new ItemSliderBinding((ConstraintLayout) rootView, constraintLayoutInner,
          frameLayoutBlur, newsWidgetImage, newsWidgetImageBackground, reverseImage,
          reverseImageConstraintlayout, sliderContainer, sliderImageview, sliderText,
          widgetTypeIndicator);
    }
    // Only the first missing id in lookup order is named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
