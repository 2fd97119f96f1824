/*
 * Holds the views of the layout_about_author_native_detail layout. Its root is a CardView holding
 * a blur image, three HtmlTextview fields, a ProfileView and two AppCompatTextView fields. bind
 * looks up seven children by id in a fixed order and uses the root itself for the container field,
 * so rootView and aboutAuthorContainer are the same card. A missing view ends in a
 * NullPointerException after the report, so inflate either returns a complete binding or throws.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.ProfileView;

import unnamed.ErrorReporter3;

public final class LayoutAboutAuthorNativeDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView aboutAuthorBlur;

  /**
   * Set from the root in bind, so it is the same CardView that getRoot returns.
   */
  @NonNull
  public final CardView aboutAuthorContainer;

  @NonNull
  public final HtmlTextview aboutAuthorDescription;

  @NonNull
  public final HtmlTextview aboutAuthorDesignation;

  @NonNull
  public final HtmlTextview aboutAuthorName;

  @NonNull
  public final ProfileView aboutAuthorProfile;

  @NonNull
  public final AppCompatTextView aboutAuthorReadMore;

  @NonNull
  public final AppCompatTextView aboutAuthorTitle;

  /**
   * Takes views that are already resolved; it does no lookup and no null checking of its own.
   */
  public LayoutAboutAuthorNativeDetailBinding(@NonNull CardView rootView,
      @NonNull ImageView aboutAuthorBlur, @NonNull CardView aboutAuthorContainer,
      @NonNull HtmlTextview aboutAuthorDescription,
      @NonNull HtmlTextview aboutAuthorDesignation, @NonNull HtmlTextview aboutAuthorName,
      @NonNull ProfileView aboutAuthorProfile, @NonNull AppCompatTextView aboutAuthorReadMore,
      @NonNull AppCompatTextView aboutAuthorTitle) {
    this.rootView = rootView;
    this.aboutAuthorBlur = aboutAuthorBlur;
    this.aboutAuthorContainer = aboutAuthorContainer;
    this.aboutAuthorDescription = aboutAuthorDescription;
    this.aboutAuthorDesignation = aboutAuthorDesignation;
    this.aboutAuthorName = aboutAuthorName;
    this.aboutAuthorProfile = aboutAuthorProfile;
    this.aboutAuthorReadMore = aboutAuthorReadMore;
    this.aboutAuthorTitle = aboutAuthorTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAboutAuthorNativeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAboutAuthorNativeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_about_author_native_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAboutAuthorNativeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id, so a failure leaves id naming that view. Example: with
    // about_author_name absent, blur, description and designation are found, id becomes
    // R.id.about_author_name, and profile, read more and title are never looked up.
    missingId: {
      id = R.id.about_author_blur;
      ImageView aboutAuthorBlur = ViewBindings.findChildViewById(rootView, id);
      if (aboutAuthorBlur == null) {
        break missingId;
      }

      // The root card itself serves as the container
      CardView aboutAuthorContainer = (CardView) rootView;

      id = R.id.about_author_description;
      HtmlTextview aboutAuthorDescription = ViewBindings.findChildViewById(rootView, id);
      if (aboutAuthorDescription == null) {
        break missingId;
      }

      id = R.id.about_author_designation;
      HtmlTextview aboutAuthorDesignation = ViewBindings.findChildViewById(rootView, id);
      if (aboutAuthorDesignation == null) {
        break missingId;
      }

      id = R.id.about_author_name;
      HtmlTextview aboutAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (aboutAuthorName == null) {
        break missingId;
      }

      id = R.id.about_author_profile;
      ProfileView aboutAuthorProfile = ViewBindings.findChildViewById(rootView, id);
      if (aboutAuthorProfile == null) {
        break missingId;
      }

      id = R.id.about_author_read_more;
      AppCompatTextView aboutAuthorReadMore = ViewBindings.findChildViewById(rootView, id);
      if (aboutAuthorReadMore == null) {
        break missingId;
      }

      id = R.id.about_author_title;
      AppCompatTextView aboutAuthorTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutAuthorTitle == null) {
        break missingId;
      }

      // Both rootView and aboutAuthorContainer receive the root cast to CardView; the container
      // cast made earlier already fails with ClassCastException for any other root type, before
      // the remaining lookups.
      return new LayoutAboutAuthorNativeDetailBinding((CardView) rootView, aboutAuthorBlur,
          aboutAuthorContainer, aboutAuthorDescription, aboutAuthorDesignation, aboutAuthorName,
          aboutAuthorProfile, aboutAuthorReadMore, aboutAuthorTitle);
    }
    // The resource name of the first missing view is reported and a NullPointerException is
    // thrown. Callers receive no binding in that case.
    String missingId2 = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId2));
    // The thrown exception carries the same message as the report, so the missing id is visible
    // wherever it is caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
