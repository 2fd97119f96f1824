/*
 * Binds the small_card layout's child views to typed fields so callers can reach them without
 * repeated lookups. Both inflate overloads inflate the layout, optionally add it to a parent, and
 * then pass the root to bind. bind looks up each required child by id and builds the binding only
 * when every one is found. The root must itself be a LinearLayout, and it is exposed both through
 * getRoot and as the container field.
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

public final class SmallCardBinding implements ViewBinding {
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

  private SmallCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout info, @NonNull ImageView mainImage, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull ProgressBar watchProgressbar) {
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
  public static SmallCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attachment is left to the addView
    // below, so inflate returns the card's own root rather than the parent. With attachToParent
    // true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.small_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so on the first missing child the break
    // leaves id naming that child for the error message below.
    missingId: {
      // The root itself is cast and reused as container; a root of any other type throws
      // ClassCastException here before any child is checked.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.watch_progressbar;
      ProgressBar watchProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (watchProgressbar == null) {
        break missingId;
      }

      return new SmallCardBinding((LinearLayout) rootView, container, info, mainImage, primaryText,
          secondaryText, watchProgressbar);
    }
    // Turns the numeric id of the first missing child into its resource name, so a missing
    // secondary_text yields a message ending in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
