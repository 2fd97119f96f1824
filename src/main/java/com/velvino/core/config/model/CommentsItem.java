package com.velvino.core.config.model;

import java.util.ArrayList;

/**
 * One comment of a story's comment list (Comments.commentsItemsList); its replies have the same
 * shape. liked and disliked hold this reader's vote.
 */
public class CommentsItem {
    public String cid;
    public String uid;
    public boolean liked;
    public boolean disliked;
    public ArrayList<Reply> replyItems;
    /** The like and dislike counts as the comments feed gives them (numbers in text). */
    public String likes;
    public String unlikes;

    public boolean isLiked() {
        return liked;
    }

    public boolean isDisliked() {
        return disliked;
    }

    public String getLikes() {
        return likes;
    }

    public String getUnlikes() {
        return unlikes;
    }

    /** The commenter's name, the comment's text and when it was posted, as the feed gives them. */
    public String name;
    public String comment;
    public String created;
}
