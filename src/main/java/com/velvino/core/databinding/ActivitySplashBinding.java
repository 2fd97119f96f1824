/*
 * Wraps the splash layout. inflate builds the view tree and hands its root to bind. bind checks
 * that the required image view exists and stores typed references to it and to the root. The root
 * layout is exposed twice, through getRoot and as mainRelativeSplash, and both are the same
 * object.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainRelativeSplash;

  @NonNull
  public final ImageView splashImageview;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainRelativeSplash, @NonNull ImageView splashImageview) {
    this.rootView = rootView;
    this.mainRelativeSplash = mainRelativeSplash;
    this.splashImageview = splashImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params, and adding is left to the
    // next step. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given root is not a RelativeLayout, before the image view
    // is looked up.
    RelativeLayout mainRelativeSplash = (RelativeLayout) rootView;

    ImageView splashImageview = ViewBindings.findChildViewById(rootView, R.id.splash_imageview);
    if (splashImageview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.splash_imageview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivitySplashBinding((RelativeLayout) rootView, mainRelativeSplash,
        splashImageview);
  }
}
