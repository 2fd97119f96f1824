/*
 * Binds the continue-watching card layout to typed references for its children, including a
 * progress bar. Its root is a LinearLayout, also exposed as container. inflate creates the view
 * tree and passes its root to bind. bind looks up five required children in a fixed order. The
 * first one absent breaks out of the labeled block with its ID, and a single NullPointerException
 * reports that ID's resource name. A binding is built only when all are found, so every field is
 * non-null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class ContinuewatchingCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ProgressBar watchProgressbar;

  private ContinuewatchingCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout info, @NonNull ImageView mainImage,
      @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull ProgressBar watchProgressbar) {
    this.rootView = rootView;
    this.container = container;
    this.info = info;
    this.mainImage = mainImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.watchProgressbar = watchProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinuewatchingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinuewatchingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation. Adding is done separately below and
    // fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.continuewatching_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinuewatchingCardBinding bind(@NonNull View rootView) {
    // Throws ClassCastException for a root that is not a LinearLayout, before any child is
    // searched.
    LinearLayout container = (LinearLayout) rootView;

    // A failed lookup records its ID and breaks out to the shared error below.
    int id;
    missingId: {
      LinearLayout info = ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        id = R.id.info;
        break missingId;
      }

      ImageView mainImage = ViewBindings.findChildViewById(rootView, R.id.main_image);
      if (mainImage == null) {
        id = R.id.main_image;
        break missingId;
      }

      TextView primaryText = ViewBindings.findChildViewById(rootView, R.id.primary_text);
      if (primaryText == null) {
        id = R.id.primary_text;
        break missingId;
      }

      TextView secondaryText = ViewBindings.findChildViewById(rootView, R.id.secondary_text);
      if (secondaryText == null) {
        id = R.id.secondary_text;
        break missingId;
      }

      // The progress bar is checked last, so a layout lacking both it and an earlier child reports
      // the earlier one.
      ProgressBar watchProgressbar = ViewBindings.findChildViewById(rootView, R.id.watch_progressbar);
      if (watchProgressbar == null) {
        id = R.id.watch_progressbar;
        break missingId;
      }

      return new ContinuewatchingCardBinding((LinearLayout) rootView, container, info, mainImage,
          primaryText, secondaryText, watchProgressbar);
    }
    // id is always set here, since this line is reached only through a break that assigns it
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
