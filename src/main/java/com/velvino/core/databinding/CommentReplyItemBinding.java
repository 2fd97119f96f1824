/*
 * Wraps an inflated comment_reply_item layout so callers get typed references to its nine child
 * views instead of looking each one up. Both inflate overloads build the view tree and hand it to
 * bind. bind finds each child by ID in a fixed order and passes them all to the constructor. If
 * any child is absent, bind stops at that child, passes its resource name to ErrorReporter3.report
 * and returns null, so callers of bind and inflate can receive null.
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

public final class CommentReplyItemBinding implements ViewBinding {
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
  public final TextView name;

  @NonNull
  public final TextView replies;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView time;

  public CommentReplyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull ImageView dislikeBtn, @NonNull TextView dislikeCount, @NonNull ImageView likeBtn,
      @NonNull TextView likeCount, @NonNull TextView name, @NonNull TextView replies,
      @NonNull TextView report, @NonNull TextView time) {
    this.rootView = rootView;
    this.comment = comment;
    this.dislikeBtn = dislikeBtn;
    this.dislikeCount = dislikeCount;
    this.likeBtn = likeBtn;
    this.likeCount = likeCount;
    this.name = name;
    this.replies = replies;
    this.report = report;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params.
    // Attaching happens in the next step, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.comment_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentReplyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the first
    // missing child. For example, if comment exists but dislike_btn does not, id is
    // R.id.dislike_btn and the later IDs are never checked.
    missingId: {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CommentReplyItemBinding((LinearLayout) rootView, comment, dislikeBtn,
          dislikeCount, likeBtn, likeCount, name, replies, report, time);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // report.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: "+missingId);
    return null;
  }
}
