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
    public ArrayList<CommentsItem> replyItems;
}
