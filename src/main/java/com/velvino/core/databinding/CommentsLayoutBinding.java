/*
 * Binds the comments_layout screen: a RelativeLayout root holding a comment EditText, header text,
 * back and edit-menu icons, a progress bar, a tab strip and a ViewPager2. inflate creates the tree
 * detached, optionally adds it to the parent, then calls bind, which resolves the eight children
 * by ID one after another. The first child that cannot be found ends the search. Its resource name
 * goes to ErrorReporter3.report, and a NullPointerException carrying the same name is thrown. A
 * returned binding therefore always has every field set.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class CommentsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText commentText;

  @NonNull
  public final TextView commentsHeader;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout mainCommentHeader;

  @NonNull
  public final ImageView menuEditComment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout slidingTab;

  @NonNull
  public final ViewPager2 viewPager;

  public CommentsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText commentText,
      @NonNull TextView commentsHeader, @NonNull AppCompatImageView ivBack,
      @NonNull RelativeLayout mainCommentHeader, @NonNull ImageView menuEditComment,
      @NonNull ProgressBar progressBar, @NonNull TabLayout slidingTab,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.commentsHeader = commentsHeader;
    this.ivBack = ivBack;
    this.mainCommentHeader = mainCommentHeader;
    this.menuEditComment = menuEditComment;
    this.progressBar = progressBar;
    this.slidingTab = slidingTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form for callers with no container; the resulting root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the explicit addView below is the only place the root joins
    // parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.comments_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the reporting code below, with id
    // still set to the failing ID. The order here, from comment_text through view_pager, decides
    // which ID is reported when several are absent.
    missingId: {
      id = R.id.comment_text;
      EditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.comments_header;
      TextView commentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (commentsHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.main_comment_header;
      RelativeLayout mainCommentHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainCommentHeader == null) {
        break missingId;
      }

      id = R.id.menu_edit_comment;
      ImageView menuEditComment = ViewBindings.findChildViewById(rootView, id);
      if (menuEditComment == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sliding_tab;
      TabLayout slidingTab = ViewBindings.findChildViewById(rootView, id);
      if (slidingTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout's top element to be that type, or
      // ClassCastException is thrown.
      return new CommentsLayoutBinding((RelativeLayout) rootView, commentText, commentsHeader,
          ivBack, mainCommentHeader, menuEditComment, progressBar, slidingTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter3.report("Missing required view with ID: "+missingId);
    // Unlike returning null, the throw stops the caller at once. The message matches the reported
    // text: the prefix followed by the name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
