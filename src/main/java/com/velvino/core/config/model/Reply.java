package com.velvino.core.config.model;

/**
 * A reply to a comment (CommentsItem.replyItems): the same shape as the comment it answers.
 */
public class Reply extends CommentsItem {
}
