/*
 * Binds the comment_list_item layout: a LinearLayout root holding the comment text, like and
 * dislike buttons with their counts, and replies and report labels. inflate builds the tree and
 * calls bind. bind finds the seven children in a fixed order and hands them to the constructor,
 * and callers then read the public fields instead of looking the views up.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class CommentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView dislikeBtn;

  @NonNull
  public final TextView dislikeCount;

  @NonNull
  public final ImageView likeBtn;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView replies;

  @NonNull
  public final TextView report;

  public CommentListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull ImageView dislikeBtn, @NonNull TextView dislikeCount, @NonNull ImageView likeBtn,
      @NonNull TextView likeCount, @NonNull TextView replies, @NonNull TextView report) {
    this.rootView = rootView;
    this.comment = comment;
    this.dislikeBtn = dislikeBtn;
    this.dislikeCount = dislikeCount;
    this.likeBtn = likeBtn;
    this.likeCount = likeCount;
    this.replies = replies;
    this.report = report;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.comment_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first one that is absent stops the rest. For instance,
      // if like_count is missing, then comment, dislike_btn, dislike_count and like_btn were
      // found, and replies and report are never checked.
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.dislike_btn;
      ImageView dislikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dislikeBtn == null) {
        break missingId;
      }

      id = R.id.dislike_count;
      TextView dislikeCount = ViewBindings.findChildViewById(rootView, id);
      if (dislikeCount == null) {
        break missingId;
      }

      id = R.id.like_btn;
      ImageView likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.replies;
      TextView replies = ViewBindings.findChildViewById(rootView, id);
      if (replies == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root is cast to LinearLayout only at
      // this point.
      return new CommentListItemBinding((LinearLayout) rootView, comment, dislikeBtn, dislikeCount,
          likeBtn, likeCount, replies, report);
    }
    // Converts the int ID held in id to its resource name for the message passed to
    // ErrorReporter3.report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
