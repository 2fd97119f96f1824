/*
 * Binds the list_item_opinion layout, whose root is a CardView holding a thumbnail, a title, an
 * author name and a byline. bind takes the root directly as the cardView field and then resolves
 * four child views by id, so the binding carries the same CardView both as getRoot and as
 * cardView. inflate builds the layout and passes its root to bind. A missing child is reported by
 * id and yields null.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import unnamed.ErrorReporter3;

public final class ListItemOpinionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final RobotoRegularTextView txtAuthorName;

  @NonNull
  public final RobotoRegularTextView txtByLine;

  @NonNull
  public final TextView txtTitle;

  public ListItemOpinionBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout itemLayout, @NonNull AppCompatImageView thumbImage,
      @NonNull RobotoRegularTextView txtAuthorName, @NonNull RobotoRegularTextView txtByLine,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemLayout = itemLayout;
    this.thumbImage = thumbImage;
    this.txtAuthorName = txtAuthorName;
    this.txtByLine = txtByLine;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.list_item_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOpinionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the card view.
      CardView cardView = (CardView) rootView;

      id = R.id.itemLayout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.txt_author_name;
      RobotoRegularTextView txtAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthorName == null) {
        break missingId;
      }

      id = R.id.txtByLine;
      RobotoRegularTextView txtByLine = ViewBindings.findChildViewById(rootView, id);
      if (txtByLine == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ListItemOpinionBinding((CardView) rootView, cardView, itemLayout, thumbImage,
          txtAuthorName, txtByLine, txtTitle);
    }
    // Example: if itemLayout and thumbImage are found but txt_author_name is not, id holds
    // R.id.txt_author_name and the reported name ends in id/txt_author_name.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.reportError("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
