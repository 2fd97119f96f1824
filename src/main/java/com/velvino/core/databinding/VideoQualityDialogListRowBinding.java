/*
 * Holds typed references for one row of the video quality dialog list: a check mark image, an item
 * container, and title and subtitle text views under a LinearLayoutCompat root. inflate creates
 * the row from its layout and passes the root to bind. bind finds the four children by id in a
 * fixed order. The binding is built only when all four are found; otherwise the first missing id
 * is reported by resource name.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import unnamed.ErrorReporter3;

public final class VideoQualityDialogListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView checkMark;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final RobotoRegularTextView subTitle;

  @NonNull
  public final RobotoRegularTextView title;

  public VideoQualityDialogListRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView checkMark, @NonNull RelativeLayout itemLayout,
      @NonNull RobotoRegularTextView subTitle, @NonNull RobotoRegularTextView title) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.itemLayout = itemLayout;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQualityDialogListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQualityDialogListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. Adding the row to the parent is done by
    // the addView call below.
    View root = inflater.inflate(R.layout.video_quality_dialog_list_row, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQualityDialogListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block before the constructor runs, leaving id set to
    // the view that was not found.
    missingId: {
      id = R.id.checkMark;
      // findChildViewById searches the descendants of rootView. When several ids are absent,
      // checkMark is tested first, so it is the one reported.
      AppCompatImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      RobotoRegularTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      RobotoRegularTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a LinearLayoutCompat
      // throws ClassCastException on this cast.
      return new VideoQualityDialogListRowBinding((LinearLayoutCompat) rootView, checkMark,
          itemLayout, subTitle, title);
    }
    // For example, if subTitle is missing, checkMark and itemLayout were found, and id holds
    // R.id.subTitle when the block breaks. The message then carries that id's full resource name.
    ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // If ErrorReporter3.report returns, the caller receives null rather than a binding.
    return null;
  }
}
