/*
 * Exposes typed, non-null references to the nineteen views of the playback_item layout plus three
 * bindable variables: a VideoViewFragment event handler, an Integer position and a Video.
 * Subclasses implement the three setters and the binding work. The static inflate and bind
 * factories resolve playback_item through ViewDataBinding and return a binding. Callers then set
 * video and eventHandler to drive text, visibility and click handling.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.Video;
import com.velsalin.fireworklibrary.views.VideoView;
import com.velsalin.fireworklibrary.views.VideoViewFragment;

public abstract class PlaybackItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adParentLayout;

  @NonNull
  public final LinearLayout animatedContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView caption;

  /**
   * Typed as a plain View, so only View methods such as visibility and background are available
   * without a cast.
   */
  @NonNull
  public final View colorful;

  @NonNull
  public final TextView cta;

  @NonNull
  public final ConstraintLayout ctaContainer;

  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final View light;

  /**
   * Filled from bindings slot 0 by the subclass, which is the layout's root view.
   */
  @NonNull
  public final RelativeLayout outerParentLayout;

  @NonNull
  public final View overlay;

  /**
   * The project's own VideoView from the views package, not android.widget.VideoView.
   */
  @NonNull
  public final VideoView playerView;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final LinearLayout revealContainer;

  @NonNull
  public final ImageView revealIcon;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoType;

  /**
   * Target of the back, cta and share clicks and source of the enableShare flag that sets the
   * share view's visibility.
   */
  @Bindable
  public VideoViewFragment mEventHandler;

  /**
   * Boxed, so it may be null. The subclass stores it, but none of its view updates read it.
   */
  @Bindable
  public Integer mPos;

  /**
   * Supplies the caption, creator and video_type that drive text and visibility in the subclass.
   * Its web_share_url is also read when share is tapped.
   */
  @Bindable
  public Video mVideo;

  /**
   * The subclass fills these parameters by position, casting each bindings slot to the type at
   * that position, so their order must match its call.
   */
  public PlaybackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adParentLayout, LinearLayout animatedContainer, ImageView back, TextView caption,
      View colorful, TextView cta, ConstraintLayout ctaContainer,
      ConstraintLayout descriptionContainer, View light, RelativeLayout outerParentLayout,
      View overlay, VideoView playerView, ImageView profilePicture, SeekBar progressBar,
      LinearLayout revealContainer, ImageView revealIcon, ImageView share, TextView title,
      TextView videoType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adParentLayout = adParentLayout;
    this.animatedContainer = animatedContainer;
    this.back = back;
    this.caption = caption;
    this.colorful = colorful;
    this.cta = cta;
    this.ctaContainer = ctaContainer;
    this.descriptionContainer = descriptionContainer;
    this.light = light;
    this.outerParentLayout = outerParentLayout;
    this.overlay = overlay;
    this.playerView = playerView;
    this.profilePicture = profilePicture;
    this.progressBar = progressBar;
    this.revealContainer = revealContainer;
    this.revealIcon = revealIcon;
    this.share = share;
    this.title = title;
    this.videoType = videoType;
  }

  public abstract void setEventHandler(@Nullable VideoViewFragment eventHandler);

  @Nullable
  public VideoViewFragment getEventHandler() {
    return mEventHandler;
  }

  /**
   * Accepts null; getPos returns whatever value was last passed.
   */
  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  public abstract void setVideo(@Nullable Video video);

  @Nullable
  public Video getVideo() {
    return mVideo;
  }

  @NonNull
  public static PlaybackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise behaves like the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaybackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaybackItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlaybackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.playback_item. When attachToRoot is true the view is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<PlaybackItemBinding>inflateInternal(inflater, R.layout.playback_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlaybackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view gets no parent layout parameters and stays detached.
    return ViewDataBinding.<PlaybackItemBinding>inflateInternal(inflater, R.layout.playback_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PlaybackItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a playback_item layout for the cast to succeed.
    return (PlaybackItemBinding)bind(component, view, R.layout.playback_item);
  }
}
