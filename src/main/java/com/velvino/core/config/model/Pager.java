package com.velvino.core.config.model;

/**
 * The paging block of a comment list; count_with_replies is the count the story screens show.
 */
public class Pager {
    public Integer count_with_replies;
}
