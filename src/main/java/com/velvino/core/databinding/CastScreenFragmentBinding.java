/*
 * Binds the cast_screen_fragment layout: a LinearLayout root holding an image, a MediaRouteButton
 * from androidx.mediarouter and a RobotoBoldTextView label. Both inflate methods inflate the
 * layout and pass its root to bind. bind looks up img_src, media_route_button and tv_casting_tv in
 * that order and constructs the binding only if all three exist. Otherwise it reports the first
 * missing id by resource name.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import unnamed.ErrorReporter3;

public final class CastScreenFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSrc;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  /**
   * The view carrying tv_casting_tv must be a RobotoBoldTextView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RobotoBoldTextView tvCastingTv;

  public CastScreenFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSrc,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull RobotoBoldTextView tvCastingTv) {
    this.rootView = rootView;
    this.imgSrc = imgSrc;
    this.mediaRouteButton = mediaRouteButton;
    this.tvCastingTv = tvCastingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; when attachToParent is true, the next step adds it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cast_screen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastScreenFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // If img_src resolves but media_route_button does not, the block exits with id set to
    // R.id.media_route_button, and tv_casting_tv is never searched.
    missingId: {
      id = R.id.img_src;
      ImageView imgSrc = ViewBindings.findChildViewById(rootView, id);
      if (imgSrc == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.tv_casting_tv;
      RobotoBoldTextView tvCastingTv = ViewBindings.findChildViewById(rootView, id);
      if (tvCastingTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new CastScreenFragmentBinding((LinearLayout) rootView, imgSrc, mediaRouteButton,
          tvCastingTv);
    }
    // Looks up the resource name of the id that failed, so the message names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
